/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results.rules;

import com.ibm.common.components.staticanalysis.core.results.ISASource;
import com.ibm.common.components.staticanalysis.core.results.ISATreeItem;

import java.util.List;

/**
 * The hits of a code review rule, by source file.
 */
public interface ISACodeRuleResult extends ISATreeItem {

	List<ISASource> getSourceFiles();

	List<ISACodeRuleLineHitInfo> getLines(ISASource source);
}
