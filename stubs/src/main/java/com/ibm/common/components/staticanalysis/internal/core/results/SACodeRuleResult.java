/*
 * Stand-in for the host program's static-analysis API (see README.md): a plain result model.
 */
package com.ibm.common.components.staticanalysis.internal.core.results;

import com.ibm.common.components.staticanalysis.core.results.ISASource;
import com.ibm.common.components.staticanalysis.core.results.rules.ISACodeRuleLineHitInfo;
import com.ibm.common.components.staticanalysis.core.results.rules.ISACodeRuleResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hits of a code review rule, by source in the order they were added.
 */
public class SACodeRuleResult extends SATreeItem implements ISACodeRuleResult {

	private final Map<ISASource, List<ISACodeRuleLineHitInfo>> fLines = new LinkedHashMap<>();

	public SACodeRuleResult(String name) {
		super(name);
	}

	/**
	 * Adds a hit on a line of a source.
	 */
	public void addLine(ISASource source, int line) {
		fLines.computeIfAbsent(source, s -> new ArrayList<>()).add(() -> line);
	}

	public List<ISASource> getSourceFiles() {
		return new ArrayList<>(fLines.keySet());
	}

	public List<ISACodeRuleLineHitInfo> getLines(ISASource source) {
		return fLines.get(source);
	}
}
