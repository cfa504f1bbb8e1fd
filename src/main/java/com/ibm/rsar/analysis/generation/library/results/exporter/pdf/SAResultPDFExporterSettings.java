/*
 * Holds the PDF exporter's settings. Logging starts off. The extension starts as the value
 * reported by SARuleDatExporter, not the PDF extension, and can be replaced through the setter.
 * Both values are kept per instance, and the exporter returns a new instance from each getSettings
 * call.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import com.ibm.common.components.staticanalysis.core.results.exporters.SAAbstractExporterSettings;
import com.ibm.common.components.staticanalysis.internal.core.results.exporters.SARuleDatExporter;

public class SAResultPDFExporterSettings extends SAAbstractExporterSettings
{	
	private boolean fLogging = false;

	private String fExtension;
	
	/**
	 * Constructor
	 */
	public SAResultPDFExporterSettings()
	{
		fExtension = SARuleDatExporter.getExtension();
	}

	/**
	 * @return true if the exporter will log
	 */
	public boolean isLogging() {
		return fLogging;
	}

	/**
	 * @param logging true to enable logging
	 */
	public void setLogging(boolean logging) {
		fLogging = logging;
	}

	/*
	 * @see com.ibm.common.components.staticanalysis.core.results.exporters.ISAExporterSettings#getExtension()
	 */
	public String getExtension() {
		return fExtension;
	}

	/*
	 * @see com.ibm.common.components.staticanalysis.core.results.exporters.ISAExporterSettings#setExtension(java.lang.String)
	 */
	public void setExtension(String extension) {
		// Stores the given value as is, with no check, and null is accepted too.
		fExtension = extension;
	}	
}
