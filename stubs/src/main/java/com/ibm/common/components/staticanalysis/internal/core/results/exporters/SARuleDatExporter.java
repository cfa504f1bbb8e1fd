/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.internal.core.results.exporters;

/**
 * The exporter of rule data files.
 */
public class SARuleDatExporter {

	public static String getExtension() {
		return ".dat"; //$NON-NLS-1$
	}
}
