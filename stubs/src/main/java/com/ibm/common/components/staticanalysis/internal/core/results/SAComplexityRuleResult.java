/*
 * Stand-in for the host program's static-analysis API (see README.md): a plain result model.
 */
package com.ibm.common.components.staticanalysis.internal.core.results;

import com.ibm.common.components.staticanalysis.core.results.rules.ISAComplexityRuleResult;

/**
 * One measure of a metrics rule for a package, class or method.
 */
public class SAComplexityRuleResult extends SATreeItem implements ISAComplexityRuleResult {

	private final int fID;

	private final int fParentResultID;

	private final int fType;

	private final int fMethodType;

	private final int fSeverity;

	private final String fFormattedMetrics;

	public SAComplexityRuleResult(int id, int parentResultID, int type, int methodType, int severity,
			String displayName, String formattedMetrics) {
		super(displayName);
		fID = id;
		fParentResultID = parentResultID;
		fType = type;
		fMethodType = methodType;
		fSeverity = severity;
		fFormattedMetrics = formattedMetrics;
	}

	public int getID() {
		return fID;
	}

	public int getParentResultID() {
		return fParentResultID;
	}

	public int getType() {
		return fType;
	}

	public int getMethodType() {
		return fMethodType;
	}

	public int getSeverity() {
		return fSeverity;
	}

	public String getFormattedMetrics() {
		return fFormattedMetrics;
	}
}
