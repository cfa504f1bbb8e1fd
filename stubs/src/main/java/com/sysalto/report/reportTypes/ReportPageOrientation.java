/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

import scala.Enumeration;

/**
 * The orientation of the pages; this replacement lays out portrait pages only.
 */
public final class ReportPageOrientation extends Enumeration {

	private static final long serialVersionUID = 1L;

	private static final ReportPageOrientation VALUES = new ReportPageOrientation();

	private final Enumeration.Value fPortrait = Value("PORTRAIT"); //$NON-NLS-1$

	public static Enumeration.Value PORTRAIT() {
		return VALUES.fPortrait;
	}
}
