/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results.exporters;

/**
 * Base class of what an exporter tells of one export.
 */
public abstract class SAAbstractExporterInfo {

	/**
	 * @param destination where the export is written
	 */
	protected SAAbstractExporterInfo(String destination) {
	}
}
