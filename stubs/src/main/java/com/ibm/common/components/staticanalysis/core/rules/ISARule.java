/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.rules;

import com.ibm.common.components.staticanalysis.core.results.ISATreeItem;

/**
 * A rule; its children are its results.
 */
public interface ISARule extends ISATreeItem {

	String getDisplayName();

	int getSeverity();
}
