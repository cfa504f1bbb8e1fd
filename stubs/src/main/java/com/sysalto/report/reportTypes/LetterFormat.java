/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

/**
 * The US Letter page, 612 x 792 points.
 */
public class LetterFormat {

	public float width() {
		return 612f;
	}

	public float height() {
		return 792f;
	}
}
