/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

import scala.Enumeration;

/**
 * A font: its size, name, style and colour. The name and the external font are handed on
 * unchanged; the text is drawn in the Helvetica face of its style.
 */
public record RFont(float size, String fontName, Enumeration.Value attribute, ReportColor color,
		Object externalFont) {
}
