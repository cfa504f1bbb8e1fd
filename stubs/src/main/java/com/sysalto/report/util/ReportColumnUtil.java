/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.util;

/**
 * Column sizes.
 */
public final class ReportColumnUtil {

	/**
	 * A flexible column size: the columns of a row share the width left by the fixed ones in
	 * proportion to their flex.
	 */
	public record Flex(int flex) {
	}

	private ReportColumnUtil() {
	}
}
