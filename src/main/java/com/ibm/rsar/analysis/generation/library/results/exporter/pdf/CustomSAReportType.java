package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import com.ibm.common.components.staticanalysis.core.results.exporter.pdf.ISAReportType;
import com.ibm.common.components.staticanalysis.core.results.exporter.pdf.ISAResultPdfExporter;

/**
 * The enumeration of pdf report types (Types of realized exports). There are 4
 * objects in the {@link CustomSAReportType} enumeration: Cobol metrics, Cobol
 * code result, PL/I metrics and PL/I code result.
 * 
 */
public enum CustomSAReportType implements ISAReportType, CounterReportType {

	COBOL_METRICS("metrics_cobol", Labels.lblCobolMetrics, //$NON-NLS-1$
			Labels.lblCobolMetricsDescription), //$NON-NLS-1$
	COBOL_CODE_RESULT("cobol_codereview_result_report", Labels.lblCobolCodeReviewResults, //$NON-NLS-1$
			Labels.lblCobolCodeReviewResultsDescription), PLI_METRICS("metrics_pli", Labels.lblPLIMetrics, //$NON-NLS-1$
					Labels.lblPLIMetricsDescription), PLI_CODE_RESULT("pli_codereview_result_report", //$NON-NLS-1$
							Labels.lblPLICodeReviewResults, Labels.lblPLICodeReviewResultsDescription); //$NON-NLS-1$

	private final String reportBaseFileName;

	private final String reportTitle;

	private final String reportDescription;

	/**
	 * Enum constants are single instances, so counter and counterFlag are shared state for the
	 * whole JVM, not per export.
	 */
	private int counter;
	private boolean counterFlag;

	/**
	 * Constructor of the enumeration.
	 * 
	 * @param reportBaseFileName
	 *            File name of the realized report.
	 * @param reportTitle
	 *            Title of the realized report.
	 * @param reportDescription
	 *            Description of the realized report.
	 */
	CustomSAReportType(final String reportBaseFileName, final String reportTitle, final String reportDescription) {
		counter = 0;
		counterFlag = false;
		this.reportBaseFileName = reportBaseFileName;
		this.reportDescription = reportDescription;
		this.reportTitle = reportTitle;
	}

	/**
	 * @return The report title.
	 */
	@Override
	public String toString() {
		return getReportTitle();
	}

	/**
	 * @return The report title.
	 */
	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	/**
	 * @return The report description.
	 */
	public String getReportDescription() {
		return reportDescription;
	}

	/**
	 * @return The report file name.
	 */
	public String getReportBaseFileName() {

		// A set flag hands out the current number once, then advances the counter and clears the
		// flag. For example, with counter 0 and the flag set, this returns "metrics_cobol0", and
		// the next call returns "metrics_cobol1".
		if (counterFlag) {
			counter++;
			negateCounterFlag();
			return reportBaseFileName + Integer.toString(counter - 1);
		}

		return reportBaseFileName + Integer.toString(counter);
	}

	public String getLabel() {
		return reportTitle;
	}

	/**
	 * One exporter instance is shared by all four report types.
	 */
	private static final ISAResultPdfExporter EXPORTER = new SAResultPDFCustomExporter();

	public ISAResultPdfExporter getExporter() {
		return EXPORTER;
	}

	@Override
	public void negateCounterFlag() {
		counterFlag = !counterFlag;
	}

}
