/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.render;

import com.sysalto.report.util.PdfFactory;

/**
 * The PDF writer of this replacement: the report hands its pages on to PDFBox.
 */
public class PdfNativeFactory implements PdfFactory {
}
