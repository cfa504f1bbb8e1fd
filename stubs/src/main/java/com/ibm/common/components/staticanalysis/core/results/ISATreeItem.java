/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results;

import java.util.List;

/**
 * A node of the analysis result tree: a provider, a category, a rule or a rule result.
 */
public interface ISATreeItem {

	String getName();

	/**
	 * @return the parent node, null at the top
	 */
	ISATreeItem getParent();

	List<ISATreeItem> getChildren();
}
