/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report;

import scala.Enumeration;

/**
 * How a text lies in its cell.
 */
public final class WrapAlign extends Enumeration {

	private static final long serialVersionUID = 1L;

	private static final WrapAlign VALUES = new WrapAlign();

	private final Enumeration.Value fLeft = Value("WRAP_LEFT"); //$NON-NLS-1$

	private final Enumeration.Value fRight = Value("WRAP_RIGHT"); //$NON-NLS-1$

	private final Enumeration.Value fCenter = Value("WRAP_CENTER"); //$NON-NLS-1$

	public static Enumeration.Value WRAP_LEFT() {
		return VALUES.fLeft;
	}

	public static Enumeration.Value WRAP_RIGHT() {
		return VALUES.fRight;
	}

	public static Enumeration.Value WRAP_CENTER() {
		return VALUES.fCenter;
	}
}
