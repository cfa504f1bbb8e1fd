/*
 * Describes one test or assertion outcome for a "Test Details" block of the zUnit PDF. The
 * exporter pops items from a stack and prints a labelled row for each non-null String field. When
 * it reaches the Boolean field in declared-field order and that field is true, it adds a blank
 * line and an empty row. The two constructors choose between a full failure record and a short
 * timing-only record.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit;

import java.util.AbstractMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * This class is a report for test item
 */

public class TestItem {

	    /**
	     * There is one entry for each of the thirteen String fields. Collectors.toMap throws
	     * IllegalStateException at class initialization if a key repeats, and a key that matches
	     * no field name gives a "null" prefix in the printed row.
	     */
	    public static final Map<String, String> fieldMap = Stream.of(
                new AbstractMap.SimpleEntry<>("name", "Name: "),
                new AbstractMap.SimpleEntry<>("testResult", "Test Result: "),
                new AbstractMap.SimpleEntry<>("startTime", "Start Time: "),
                new AbstractMap.SimpleEntry<>("endTime", "End Time: "),
                new AbstractMap.SimpleEntry<>("elapsed", "Elapsed Time: "),
                new AbstractMap.SimpleEntry<>("description", "Description: "),
                new AbstractMap.SimpleEntry<>("itemName", "Item Name: "),
                new AbstractMap.SimpleEntry<>("value","Value: "),
                new AbstractMap.SimpleEntry<>("expectedValue","Expected Value: "),
                new AbstractMap.SimpleEntry<>("message","Message: "),
                new AbstractMap.SimpleEntry<>("componentCode","Component code: "),
                new AbstractMap.SimpleEntry<>("messageNumber","Message Number: "),
                new AbstractMap.SimpleEntry<>("messageSeverity","Message Severity: "))
            .collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue));

	    String name;
	    String testResult;
	    String startTime;
	    String endTime;
	    String elapsed;
	    Boolean failed;	// True if the assertion or test failed. This flag is used to add a space after the test detail is displayed if it is marked as a fail.

	    String description;
	    String itemName;			// Item Tested
	    String value;
	    String expectedValue;

	    String message;
	    String componentCode;
	    String messageNumber;
	    String messageSeverity;

		/**
		 * Fills every String field and sets failed to true whatever testResult holds, so the
		 * exporter adds the trailing blank row for each item built this way.
		 */
		public TestItem(String name, String testResult, String startTime, String endTime, String elapsed, String description, String itemName, String value, String expectedValue, String message, String componentCode,
			String messageNumber, String messageSeverity) {
			this.name = name;
			this.testResult = testResult;
			this.startTime = startTime;
			this.endTime = endTime;
			this.elapsed = elapsed;
			this.description = description;
			this.itemName = itemName; 
			this.value = value;
			this.expectedValue = expectedValue;
			this.message = message;
			this.componentCode = componentCode;
			this.messageNumber = messageNumber;
			this.messageSeverity = messageSeverity;
			this.failed = true;
		}

		/**
		 * Leaves the eight detail fields null, so the exporter prints only the name, result and
		 * three timing rows for this item. It sets failed to false so that no blank row follows.
		 */
		public TestItem(String name, String testResult, String startTime, String endTime, String elapsed) {
			this.name = name;
			this.testResult = testResult;
			this.startTime = startTime;
			this.endTime = endTime;
			this.elapsed = elapsed;
			this.failed = false;
		}

	}
