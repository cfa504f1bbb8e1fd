/*
 * Carries the test case identification and runner result as strings for the "Test case details"
 * section of the zUnit PDF, where the exporter prints one labelled row for each non-null String
 * field.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit;

import java.util.AbstractMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * This class is a report for test case details
 */

public class TestCaseDetails {

		public static final Map<String, String> fieldMap = Stream.of(
                new AbstractMap.SimpleEntry<>("testCaseID", "Test case ID: "),
                new AbstractMap.SimpleEntry<>("moduleName", "Module name: "),
                new AbstractMap.SimpleEntry<>("testCaseName", "Test Case name: "),
                new AbstractMap.SimpleEntry<>("runnerResultID", "Runner result ID: "),
                new AbstractMap.SimpleEntry<>("runnerResult","Runner Result: "))
            .collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue));

		/**
		 * These fields stay package-private so the exporter in this package can read them with
		 * Field.get without setAccessible. Making them private would make that call throw
		 * IllegalAccessException.
		 */
		String testCaseID;
		String moduleName;
		String testCaseName;
		String runnerResultID;
		String runnerResult;
		
		public TestCaseDetails(String testCaseID, String moduleName, String testCaseName, String runnerResultID, String runnerResult) {
			this.testCaseID = testCaseID;
			this.moduleName = moduleName;
			this.testCaseName = testCaseName;
			this.runnerResultID = runnerResultID;
			this.runnerResult = runnerResult;
		}

}
