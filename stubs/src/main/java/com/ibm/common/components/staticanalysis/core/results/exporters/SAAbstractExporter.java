/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results.exporters;

/**
 * Base class of the exporters.
 */
public abstract class SAAbstractExporter {

	/**
	 * @param name the name of the exporter
	 */
	protected SAAbstractExporter(String name) {
	}
}
