/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

import com.sysalto.report.util.ReportColumnUtil;

/**
 * A column of a row: a fixed width, or a flex share of the width that is left.
 */
public record Column(String id, float width, int flex) {

	public static Column apply(String id, float width) {
		return new Column(id, width, 0);
	}

	public static Column apply(String id, ReportColumnUtil.Flex flex) {
		return new Column(id, 0, flex.flex());
	}

	public static Column apply(String id) {
		return new Column(id, 0, 1);
	}

	public Column flex(int flex) {
		return new Column(id, 0, flex);
	}
}
