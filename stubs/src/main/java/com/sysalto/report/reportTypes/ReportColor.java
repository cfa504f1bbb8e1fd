/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

/**
 * A colour by its red, green and blue parts (0 to 255); every colour is drawn opaque.
 */
public record ReportColor(int r, int g, int b, float opacity) {
}
