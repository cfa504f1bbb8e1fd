/*
 * Carries the export destination to the base exporter-info class with no added state;
 * getExporterInfo creates one for each destination.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import com.ibm.common.components.staticanalysis.core.results.exporters.SAAbstractExporterInfo;

public class SAResultPDFExporterInfo extends SAAbstractExporterInfo {

	public SAResultPDFExporterInfo(String destination) {
		super(destination);

	}

}
