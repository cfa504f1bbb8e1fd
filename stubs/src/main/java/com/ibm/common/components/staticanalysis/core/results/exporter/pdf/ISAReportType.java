/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results.exporter.pdf;

/**
 * A kind of PDF report.
 */
public interface ISAReportType {

	String getReportTitle();
}
