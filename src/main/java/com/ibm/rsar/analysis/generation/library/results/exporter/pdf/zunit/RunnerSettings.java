/*
 * Holds the four runner continuation settings as strings for the zUnit PDF report;
 * ZUnitPDFExporter reads each String field by reflection, skips nulls, and prints the value after
 * the label that fieldMap stores under that field's name.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit;

import java.util.AbstractMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * This class is a report for runner settings.
 *
 */

public class RunnerSettings {

    /**
     * Keys must match the field names exactly, because a missing key makes the exporter print the
     * text "null" before the value. The map's own type is Map, so the exporter's String-type
     * filter skips this field.
     */
    public static final Map<String, String> fieldMap = Stream.of(
        new AbstractMap.SimpleEntry<>("continueIfTestFail", "Continue if test fail: "),
        new AbstractMap.SimpleEntry<>("continueIfErrorInTest", "Continue if error in test: "),
        new AbstractMap.SimpleEntry<>("continueIfTestCaseFails", "Continue if test case fails: "),
        new AbstractMap.SimpleEntry<>("continueIfErrorInTestCase","Continue if error in test case: "))
    .collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue));

    String continueIfTestFail;
    String continueIfErrorInTest;
    String continueIfTestCaseFails;
    String continueIfErrorInTestCase;
	
	
	public RunnerSettings(String continueIfTestFail, String continueIfErrorInTest, String continueIfTestCaseFails, String continueIfErrorInTestCase) {
		this.continueIfTestFail = continueIfTestFail;
		this.continueIfErrorInTest = continueIfErrorInTest;
		this.continueIfTestCaseFails = continueIfTestCaseFails;
		this.continueIfErrorInTestCase = continueIfErrorInTestCase;
	}
}
