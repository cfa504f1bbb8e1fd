/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.util;

/**
 * Chooses the PDF writer of a report.
 */
public interface PdfFactory {
}
