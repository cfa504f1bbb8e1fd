/*
 * Writes a zUnit report from test case details, run totals, runner settings and a stack of test
 * items. It then checks the order of the sections in the extracted text.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.PdfText;

import java.io.File;
import java.util.Stack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZUnitPDFExporterTest {

	@Test
	void writesTheFourSectionsAndTheItemsLastPushedFirst(@TempDir File dir) throws Exception {
		Stack<TestItem> items = new Stack<>();
		items.push(new TestItem("FIRSTTEST", "Passed", "10:00", "10:01", "1s"));
		// The failed item carries the assertion details, such as expected value 42 and message
		// number AZU2001W.
		items.push(new TestItem("SECONDTEST", "Failed", "10:01", "10:02", "1s", "Checks", "WS-TAX", "41", "42",
				"Not equal", "AZU", "AZU2001W", "4"));
		File file = new File(dir, "zunit.pdf");

		// The null second argument of the case details and the null third runner setting must
		// leave out the "Module name" and "Continue if test case fails" lines.
		ZUnitPDFExporter.generatePDF(new TestCaseDetails("TC1", null, "Case", "RR1", "Failed"),
				new TestRunResults("2", "1", "1", "0", "10:00", "10:02", "2s"),
				new RunnerSettings("Yes", "No", null, "No"), items, file);

		// The pages are joined, so sections that run onto a later page still match in order.
		String text = String.join("", PdfText.pages(file));
		// SECONDTEST is printed before FIRSTTEST, the reverse of the order they were pushed.
		PdfText.assertInOrder(text, "Test case details", "Test case ID: TC1", "Test run total results",
				"Test count: 2", "Runner continuation settings", "Continue if test fail: Yes", "Test Details",
				"Name: SECONDTEST", "Expected Value: 42", "Message Number: AZU2001W", "Test Details", "Name: FIRSTTEST");
		assertFalse(text.contains("Module name") || text.contains("Continue if test case fails"), text);
		// generatePDF consumes the stack, leaving it empty.
		assertTrue(items.isEmpty());
	}
}
