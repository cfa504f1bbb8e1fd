/*
 * Stand-in for the host program's static-analysis API (see README.md): a plain result model.
 */
package com.ibm.common.components.staticanalysis.internal.core.results;

import com.ibm.common.components.staticanalysis.core.results.ISATreeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the result tree; its name is also its display name.
 */
public class SATreeItem implements ISATreeItem {

	private final String fName;

	private ISATreeItem fParent;

	private final List<ISATreeItem> fChildren = new ArrayList<>();

	public SATreeItem(String name) {
		fName = name;
	}

	public String getName() {
		return fName;
	}

	public String getDisplayName() {
		return fName;
	}

	public ISATreeItem getParent() {
		return fParent;
	}

	public List<ISATreeItem> getChildren() {
		return fChildren;
	}

	/**
	 * Adds a child to this node.
	 * 
	 * @return the child
	 */
	public <T extends SATreeItem> T add(T child) {
		((SATreeItem) child).fParent = this;
		fChildren.add(child);
		return child;
	}
}
