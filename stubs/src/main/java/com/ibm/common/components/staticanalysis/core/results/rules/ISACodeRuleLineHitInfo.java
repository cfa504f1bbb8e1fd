/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results.rules;

/**
 * One hit of a code review rule.
 */
public interface ISACodeRuleLineHitInfo {

	int getLine();
}
