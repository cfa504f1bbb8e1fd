/*
 * When the class first loads, Eclipse NLS fills each public static String field from the key of
 * the same name in the settings bundle. The private constructor stops instances from being created
 * outside the class.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import org.eclipse.osgi.util.NLS;

public class Setttings extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.rsar.analysis.generation.library.results.exporter.pdf.settings"; //$NON-NLS-1$
	public static String reportTitle, includeSource, thresholdPercentage, hideZeroExecute, sortOrder;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Setttings.class);
	}

	private Setttings() {
	}
}
