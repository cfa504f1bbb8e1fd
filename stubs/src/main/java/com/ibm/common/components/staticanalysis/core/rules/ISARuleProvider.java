/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.rules;

import com.ibm.common.components.staticanalysis.core.results.ISATreeItem;

/**
 * The top of a rule tree.
 */
public interface ISARuleProvider extends ISATreeItem {

	/**
	 * @return 0 for code review, 1 for metrics
	 */
	int getProviderType();
}
