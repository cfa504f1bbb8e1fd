/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

import com.sysalto.report.RFontAttribute;

/**
 * A text and its font; by default 10 points, normal and black.
 */
public record ReportTxt(String txt, RFont font) {

	public ReportTxt(String txt) {
		this(txt, new RFont(10, "", RFontAttribute.NORMAL(), new ReportColor(0, 0, 0, 1), null)); //$NON-NLS-1$
	}

	public ReportTxt bold() {
		return new ReportTxt(txt, new RFont(font.size(), font.fontName(), RFontAttribute.BOLD(), font.color(),
				font.externalFont()));
	}

	public ReportTxt size(int size) {
		return new ReportTxt(txt,
				new RFont(size, font.fontName(), font.attribute(), font.color(), font.externalFont()));
	}

	public ReportTxt color(ReportColor color) {
		return new ReportTxt(txt,
				new RFont(font.size(), font.fontName(), font.attribute(), color, font.externalFont()));
	}
}
