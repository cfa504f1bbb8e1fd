/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results;

/**
 * A scanned file.
 */
public interface ISAFile {

	String getName();

	String getQualifiedName();
}
