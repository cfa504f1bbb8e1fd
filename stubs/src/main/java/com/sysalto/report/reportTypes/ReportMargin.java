/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

/**
 * The left and right edge of a cell.
 */
public record ReportMargin(float left, float right) {
}
