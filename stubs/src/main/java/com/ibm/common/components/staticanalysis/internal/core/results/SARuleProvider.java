/*
 * Stand-in for the host program's static-analysis API (see README.md): a plain result model.
 */
package com.ibm.common.components.staticanalysis.internal.core.results;

import com.ibm.common.components.staticanalysis.core.rules.ISARuleProvider;

/**
 * A rule provider: 0 for code review, 1 for metrics.
 */
public class SARuleProvider extends SATreeItem implements ISARuleProvider {

	private final int fType;

	public SARuleProvider(String name, int type) {
		super(name);
		fType = type;
	}

	public int getProviderType() {
		return fType;
	}
}
