/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

import com.sysalto.report.Report;
import com.sysalto.report.WrapAlign;

import scala.Enumeration;

/**
 * A text inside a margin, aligned left, right or centre, and wrapped by words to the margin.
 */
public record ReportCell(ReportTxt txt, ReportMargin margin, Enumeration.Value align) {

	public ReportCell(ReportTxt txt) {
		this(txt, null, WrapAlign.WRAP_LEFT());
	}

	public ReportCell inside(ReportMargin margin) {
		return new ReportCell(txt, margin, align);
	}

	public ReportCell leftAlign() {
		return new ReportCell(txt, margin, WrapAlign.WRAP_LEFT());
	}

	public ReportCell rightAlign() {
		return new ReportCell(txt, margin, WrapAlign.WRAP_RIGHT());
	}

	public ReportCell centerAlign() {
		return new ReportCell(txt, margin, WrapAlign.WRAP_CENTER());
	}

	/**
	 * @return the space the cell takes when printed at the report's current y
	 */
	public BoundaryRect getBoundaryRect(Report report) {
		float size = txt.font().size();
		return new BoundaryRect(margin.left(), report.getY() - size, margin.right(),
				report.calculate(new ReportCell[] { this }) + size / 4);
	}
}
