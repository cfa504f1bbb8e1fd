/*
 * Stand-in for the host program's static-analysis API (see README.md): a plain result model.
 */
package com.ibm.common.components.staticanalysis.internal.core.results;

import com.ibm.common.components.staticanalysis.core.results.ISAFile;

/**
 * A scanned file.
 */
public class SAFile implements ISAFile {

	private final String fName;

	private final String fQualifiedName;

	public SAFile(String name, String qualifiedName) {
		fName = name;
		fQualifiedName = qualifiedName;
	}

	public String getName() {
		return fName;
	}

	public String getQualifiedName() {
		return fQualifiedName;
	}
}
