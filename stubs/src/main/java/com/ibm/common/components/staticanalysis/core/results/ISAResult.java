/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results;

import com.ibm.common.components.staticanalysis.core.rules.ISARuleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of one analysis.
 */
public interface ISAResult {

	ArrayList<ISARuleProvider> getProviders();

	List<ISAFile> getFiles();

	int getNumFiles();

	/**
	 * @return the time of the analysis in milliseconds since the epoch
	 */
	long getTimestamp();

	/**
	 * @return the value of an analysis property, null if it is not set
	 */
	Object getProperty(String key);
}
