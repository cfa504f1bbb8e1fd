/*
 * Stand-in for the host program's static-analysis API (see README.md): a plain result model.
 */
package com.ibm.common.components.staticanalysis.internal.core.results;

import com.ibm.common.components.staticanalysis.core.results.ISAFile;
import com.ibm.common.components.staticanalysis.core.results.ISAResult;
import com.ibm.common.components.staticanalysis.core.rules.ISARuleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The result of one analysis: callers add to its lists of providers and files.
 */
public class SAResult implements ISAResult {

	private final ArrayList<ISARuleProvider> fProviders = new ArrayList<>();

	private final List<ISAFile> fFiles = new ArrayList<>();

	private final Map<String, Object> fProperties = new HashMap<>();

	private final long fTimestamp;

	public SAResult(long timestamp) {
		fTimestamp = timestamp;
	}

	public ArrayList<ISARuleProvider> getProviders() {
		return fProviders;
	}

	public List<ISAFile> getFiles() {
		return fFiles;
	}

	public int getNumFiles() {
		return fFiles.size();
	}

	public long getTimestamp() {
		return fTimestamp;
	}

	public Object getProperty(String key) {
		return fProperties.get(key);
	}

	public void setProperty(String key, Object value) {
		fProperties.put(key, value);
	}
}
