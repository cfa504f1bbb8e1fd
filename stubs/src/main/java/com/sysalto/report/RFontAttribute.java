/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report;

import org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName;

import scala.Enumeration;

/**
 * The style of a font.
 */
public final class RFontAttribute extends Enumeration {

	private static final long serialVersionUID = 1L;

	private static final RFontAttribute VALUES = new RFontAttribute();

	private final Enumeration.Value fNormal = Value("NORMAL"); //$NON-NLS-1$

	private final Enumeration.Value fBold = Value("BOLD"); //$NON-NLS-1$

	private final Enumeration.Value fItalic = Value("ITALIC"); //$NON-NLS-1$

	private final Enumeration.Value fBoldItalic = Value("BOLD_ITALIC"); //$NON-NLS-1$

	public static Enumeration.Value NORMAL() {
		return VALUES.fNormal;
	}

	public static Enumeration.Value BOLD() {
		return VALUES.fBold;
	}

	public static Enumeration.Value ITALIC() {
		return VALUES.fItalic;
	}

	public static Enumeration.Value BOLD_ITALIC() {
		return VALUES.fBoldItalic;
	}

	/**
	 * @return the Helvetica face of a style
	 */
	static FontName helvetica(Enumeration.Value attribute) {
		if (attribute == BOLD())
			return FontName.HELVETICA_BOLD;
		if (attribute == ITALIC())
			return FontName.HELVETICA_OBLIQUE;
		if (attribute == BOLD_ITALIC())
			return FontName.HELVETICA_BOLD_OBLIQUE;
		return FontName.HELVETICA;
	}
}
