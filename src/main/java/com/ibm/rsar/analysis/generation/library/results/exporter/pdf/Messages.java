/*
 * Holds translated message texts whose field names are message identifiers, loaded by Eclipse NLS
 * from the messages bundle when the class loads.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public class Messages extends NLS {
    
    /**
     * Resolves to messages.properties and its locale variants in this package.
     */
    private static final String BUNDLE_NAME = "com.ibm.rsar.analysis.generation.library.results.exporter.pdf.messages";

	public static String CRRDG7300;
	public static String CRRDG7301;
	

	
	static {
        // initializes resource bundle for this application 
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

	/**
	 * Private so that only the static fields are used.
	 */
	private Messages() {
	}
}
