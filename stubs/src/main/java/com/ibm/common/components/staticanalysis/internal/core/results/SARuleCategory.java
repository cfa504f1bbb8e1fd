/*
 * Stand-in for the host program's static-analysis API (see README.md): a plain result model.
 */
package com.ibm.common.components.staticanalysis.internal.core.results;

import com.ibm.common.components.staticanalysis.core.rules.ISARuleCategory;

/**
 * A category of rules.
 */
public class SARuleCategory extends SATreeItem implements ISARuleCategory {

	public SARuleCategory(String name) {
		super(name);
	}
}
