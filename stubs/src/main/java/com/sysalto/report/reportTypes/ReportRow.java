/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.reportTypes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import scala.jdk.javaapi.CollectionConverters;

/**
 * Columns side by side between a left and a right edge: the fixed widths first, the rest shared by
 * flex.
 */
public final class ReportRow {

	private final scala.collection.immutable.List<Column> fColumns;

	private final Map<String, ReportMargin> fBounds = new HashMap<>();

	private ReportRow(float left, float right, List<Column> columns) {
		fColumns = CollectionConverters.asScala(columns).toList();
		float free = right - left;
		int flex = 0;
		for (Column column : columns) {
			free -= column.width();
			flex += column.flex();
		}
		float x = left;
		for (Column column : columns) {
			float width = column.width() + (flex == 0 ? 0 : free * column.flex() / flex);
			fBounds.put(column.id(), new ReportMargin(x, x + width));
			x += width;
		}
	}

	public static ReportRow apply(float left, float right, Column[] columns) {
		return new ReportRow(left, right, Arrays.asList(columns));
	}

	public static ReportRow apply(float left, float right, List<Column> columns) {
		return new ReportRow(left, right, columns);
	}

	public ReportMargin getColumnBound(String id) {
		return fBounds.get(id);
	}

	public scala.collection.immutable.List<Column> columns() {
		return fColumns;
	}
}
