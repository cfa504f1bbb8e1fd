/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results;

/**
 * The source of a rule result: the file the hits lie in.
 */
public interface ISASource {

	ISAFile getSourceFile();
}
