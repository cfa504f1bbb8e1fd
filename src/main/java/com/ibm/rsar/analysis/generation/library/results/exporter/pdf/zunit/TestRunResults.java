/*
 * Holds the totals of a test run, counts and times alike, as preformatted strings for the "Test
 * run total results" section of the zUnit PDF. The exporter prints each non-null String field as a
 * row labelled from fieldMap.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit;

import java.util.AbstractMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * This class is a report for test run total results
 */
public class TestRunResults {

		public static final Map<String, String> fieldMap = Stream.of(
                new AbstractMap.SimpleEntry<>("count", "Test count: "),
                new AbstractMap.SimpleEntry<>("passed", "Tests passed: "),
                new AbstractMap.SimpleEntry<>("failed", "Tests failed: "),
                new AbstractMap.SimpleEntry<>("error", "Tests in error: "),
                new AbstractMap.SimpleEntry<>("startTime", "Start Time: "),
                new AbstractMap.SimpleEntry<>("endTime", "End Time: "),
                new AbstractMap.SimpleEntry<>("elapsed","Elapsed Time: ")) 
            .collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue));

		/**
		 * Counts are strings, so the exporter prints them verbatim with no numeric check. Passing
		 * null for any of these drops its row instead of printing zero.
		 */
		String count;		// Total
		String passed;
		String failed;
		String error;
		String startTime;
		String endTime;
		String elapsed;

		public TestRunResults(String count, String passed, String failed, String error, String startTime, String endTime, String elapsed) {
			this.count = count;
			this.passed = passed;
			this.failed = failed;
			this.error = error;
			this.startTime = startTime;
			this.endTime = endTime;
			this.elapsed  = elapsed;
		}
	}
