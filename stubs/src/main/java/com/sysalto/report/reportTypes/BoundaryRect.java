/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

import java.io.Serializable;

/**
 * A rectangle on a page, y measured downward from the top.
 */
public record BoundaryRect(float left, float top, float right, float bottom) implements Serializable {
}
