/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results.rules;

import com.ibm.common.components.staticanalysis.core.results.ISATreeItem;

/**
 * One measure of a metrics rule for a package (type 1001), class (1002) or method (1003).
 */
public interface ISAComplexityRuleResult extends ISATreeItem {

	int getID();

	/**
	 * @return the ID of the result of the enclosing package or class
	 */
	int getParentResultID();

	int getType();

	/**
	 * @return for a method, its kind: 3001 private, 3002 protected, 3003 default, 3004 public
	 */
	int getMethodType();

	int getSeverity();

	String getDisplayName();

	String getFormattedMetrics();
}
