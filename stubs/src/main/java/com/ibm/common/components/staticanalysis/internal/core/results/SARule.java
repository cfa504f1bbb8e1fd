/*
 * Stand-in for the host program's static-analysis API (see README.md): a plain result model.
 */
package com.ibm.common.components.staticanalysis.internal.core.results;

import com.ibm.common.components.staticanalysis.core.rules.ISARule;

/**
 * A rule with its severity.
 */
public class SARule extends SATreeItem implements ISARule {

	private final int fSeverity;

	public SARule(String name, int severity) {
		super(name);
		fSeverity = severity;
	}

	public int getSeverity() {
		return fSeverity;
	}
}
