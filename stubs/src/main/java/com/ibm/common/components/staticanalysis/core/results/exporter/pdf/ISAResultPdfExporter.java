/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results.exporter.pdf;

import com.ibm.common.components.staticanalysis.core.exceptions.SAResultException;
import com.ibm.common.components.staticanalysis.core.results.ISAResult;

import java.io.File;

/**
 * Writes an analysis result as a PDF report.
 */
public interface ISAResultPdfExporter {

	void generateSAPDF(ISAResult saResult, File pdfOutputFile, ISAReportType reportType) throws SAResultException;
}
