/*
 * Exports analysis results with SAResultPDFCustomExporter, for each CustomSAReportType and for a
 * report type of the test's own. Each PDF is read back with PDFBox to check the page count, the
 * page text, the painted images and the link annotations. codeReviewResult builds a shared tree of
 * two files and three rules, one of which has no hits. export names each file after its report
 * title inside the per-test temporary directory. Page text is matched with regexes, so the
 * expectations rest on the order and spacing that PDFTextStripper produces.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.common.components.staticanalysis.core.results.ISASource;
import com.ibm.common.components.staticanalysis.core.results.exporter.pdf.ISAReportType;
import com.ibm.common.components.staticanalysis.internal.core.results.SACodeRuleResult;
import com.ibm.common.components.staticanalysis.internal.core.results.SAComplexityRuleResult;
import com.ibm.common.components.staticanalysis.internal.core.results.SAFile;
import com.ibm.common.components.staticanalysis.internal.core.results.SAResult;
import com.ibm.common.components.staticanalysis.internal.core.results.SARule;
import com.ibm.common.components.staticanalysis.internal.core.results.SARuleCategory;
import com.ibm.common.components.staticanalysis.internal.core.results.SARuleProvider;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The four report types, exported as the host does it.
 */
class SAResultPDFCustomExporterTest {

	/**
	 * JUnit fills this with a fresh directory for each test.
	 */
	@TempDir
	File fDir;

	/**
	 * Two files; the rule "Quiet rule" has a result without hits.
	 */
	private static SAResult codeReviewResult() {
		SAResult result = new SAResult(0);
		SAFile payroll = new SAFile("PAYROLL.cbl", "src/PAYROLL.cbl");
		SAFile orders = new SAFile("ORDERS.cbl", "src/ORDERS.cbl");
		result.getFiles().add(payroll);
		result.getFiles().add(orders);
		// ISASource has a single method, so a lambda that returns the file serves as the source of
		// each hit.
		ISASource payrollSource = () -> payroll;
		ISASource ordersSource = () -> orders;
		SARuleProvider provider = new SARuleProvider("Review", 0);
		result.getProviders().add(provider);
		SARuleCategory category = provider.add(new SARuleCategory("Performance"));
		// Three hits of Avoid THRU over both files plus one of Avoid GO TO give the summary's
		// "Violations found 4".
		SACodeRuleResult thru = category.add(new SARule("Avoid THRU", 2)).add(new SACodeRuleResult("Avoid THRU"));
		thru.addLine(payrollSource, 101);
		thru.addLine(payrollSource, 148);
		thru.addLine(ordersSource, 277);
		category.add(new SARule("Avoid GO TO", 1)).add(new SACodeRuleResult("Avoid GO TO")).addLine(ordersSource, 330);
		// The rule has a result without lines, so neither "Quiet rule" nor its category "Silent"
		// may be printed.
		provider.add(new SARuleCategory("Silent")).add(new SARule("Quiet rule", 0)).add(new SACodeRuleResult("Quiet"));
		return result;
	}

	private File export(ISAReportType type, SAResult result) throws Exception {
		// Slashes in the title are replaced so that the title cannot add a directory level to the
		// path.
		File file = new File(fDir, type.getReportTitle().replace('/', '_') + SAResultPDFCustomExporter.getExtension());
		new SAResultPDFCustomExporter().generateSAPDF(result, file, type);
		return file;
	}

	@Test
	void codeReviewShowsSummaryViolationsByRuleAndByFileOnPagesOfTheirOwn() throws Exception {
		CustomSAReportType type = CustomSAReportType.COBOL_CODE_RESULT;
		type.getExporter().generateSAPDF(codeReviewResult(), new File(fDir, "review.pdf"), type);
		List<String> pages = PdfText.pages(new File(fDir, "review.pdf"));

		// The expected pages are, in order, the summary, violations by rule and violations by
		// file.
		assertEquals(3, pages.size());
		assertTrue(pages.get(0).contains(Labels.lblCobolCodeReviewResults));
		// (?s) lets .* cross line breaks, and \s+ takes up whatever gap the text extraction leaves
		// between a label and its value.
		assertTrue(pages.get(0).matches("(?s).*Files scanned\\s+2\\s.*"), pages.get(0));
		assertTrue(pages.get(0).matches("(?s).*Violations found\\s+4\\s.*"), pages.get(0));

		String byRule = pages.get(1);
		assertTrue(byRule.contains(Labels.lblViolationsByRule));
		for (String hit : new String[] { "src/PAYROLL.cbl:101", "src/PAYROLL.cbl:148", "src/ORDERS.cbl:277",
				"src/ORDERS.cbl:330", "Avoid THRU", "Avoid GO TO", "Performance" }) {
			assertTrue(byRule.contains(hit), hit);
		}
		assertFalse(byRule.contains("Quiet rule") || byRule.contains("Silent"), byRule);

		String byFile = pages.get(2);
		assertTrue(byFile.contains(Labels.lblViolationsByFile));
		// The page is cut into one slice per file: from its name to the next file's name, or to
		// the footer's date label. This ties each hit to its file.
		String payroll = byFile.substring(byFile.indexOf("PAYROLL.cbl"), byFile.indexOf("ORDERS.cbl"));
		String orders = byFile.substring(byFile.indexOf("ORDERS.cbl"), byFile.indexOf(Labels.lblDate));
		assertTrue(payroll.matches("(?s).*Avoid THRU\\s+101\\s+148\\s.*"), payroll);
		assertFalse(payroll.contains("Avoid GO TO") || payroll.contains("277"), payroll);
		// Within ORDERS.cbl, Avoid GO TO comes before Avoid THRU even though THRU was added first,
		// so rules are listed by name.
		assertTrue(orders.matches("(?s).*Avoid GO TO\\s+330\\s.*Avoid THRU\\s+277\\s.*"), orders);
		assertFalse(orders.contains("101") || orders.contains("148") || orders.contains("Silent"), orders);
	}

	@Test
	void metricsListCategoriesByNameAndResultsAsATree() throws Exception {
		SAResult result = new SAResult(0);
		SARuleProvider provider = new SARuleProvider("Metrics", 1);
		result.getProviders().add(provider);
		// Category Z is added before Category A and is expected after it. Category Empty has no
		// rule and must not be printed.
		provider.add(new SARuleCategory("Category Z")).add(new SARule("Rule Z", 0))
				.add(new SAComplexityRuleResult(9, 0, 1001, 0, 0, "PkgZ", "99"));
		provider.add(new SARuleCategory("Category Empty"));
		SARule rule = provider.add(new SARuleCategory("Category A")).add(new SARule("Rule A", 0));
		// The results are added out of order. Their IDs and parent IDs form a tree: Pkg (1) over
		// ClassA (3) and ClassB (2), and ClassB over MethodZ (4) and MethodA (5). The expected
		// text lists parents first and siblings by name.
		rule.add(new SAComplexityRuleResult(4, 2, 1003, 3004, 3, "MethodZ", "4711"));
		rule.add(new SAComplexityRuleResult(2, 1, 1002, 0, 1, "ClassB", "20"));
		rule.add(new SAComplexityRuleResult(5, 2, 1003, 3001, 4, "MethodA", "50"));
		// This class has an empty display name; neither it nor its value 60 may appear.
		rule.add(new SAComplexityRuleResult(6, 1, 1002, 0, 2, "", "60"));
		rule.add(new SAComplexityRuleResult(1, 0, 1001, 0, 0, "Pkg", "10"));
		rule.add(new SAComplexityRuleResult(3, 1, 1002, 0, 0, "ClassA", "30"));

		File file = export(CustomSAReportType.COBOL_METRICS, result);
		String text = PdfText.pages(file).get(0);

		PdfText.assertInOrder(text, Labels.lblCobolMetrics, "Category A", "Rule A", "Pkg", "ClassA", "ClassB",
				"MethodA", "MethodZ", "4711", "Category Z", "Rule Z", "PkgZ");
		assertFalse(text.contains("Category Empty") || text.contains("60"), text);
		// An icon for each rule and each printed result, none for a category after MethodZ's.
		try (PDDocument document = Loader.loadPDF(file)) {
			// Do is the content-stream operator that paints an XObject. The 8 are the two rules
			// plus the six printed results: Pkg, ClassA, ClassB, MethodA, MethodZ and PkgZ.
			assertEquals(8, new PDFStreamParser(document.getPage(0)).parse().stream()
					.filter(token -> token instanceof Operator op && op.getName().equals("Do")).count());
		}
	}

	@Test
	void reportTypesTakeTheirTextsFromTheLabelsBundle() throws Exception {
		Properties labels = new Properties();
		// The bundle is read straight from the class path beside Labels, so the titles are checked
		// against the raw properties.
		try (InputStream in = Labels.class.getResourceAsStream("labels.properties")) {
			labels.load(in);
		}
		String[] keys = { "lblCobolMetrics", "lblCobolCodeReviewResults", "lblPLIMetrics", "lblPLICodeReviewResults" };
		for (CustomSAReportType type : CustomSAReportType.values()) {
			// keys is indexed by ordinal, so it must list the keys in the order the enum declares
			// the types.
			String key = keys[type.ordinal()];
			assertEquals(labels.getProperty(key), type.getReportTitle());
			assertEquals(labels.getProperty(key + "Description"), type.getReportDescription());
		}
	}

	@Test
	void baseFileNamesFollowTheCounterAcrossExports() throws Exception {
		CustomSAReportType type = CustomSAReportType.PLI_METRICS;
		String before = type.getReportBaseFileName();
		// The base name is "metrics_pli" followed by a number.
		int counter = Integer.parseInt(before.substring("metrics_pli".length()));
		export(type, new SAResult(0));
		// The first call after an export still gives the earlier name. Later calls give the number
		// raised by one, and it stays there.
		assertEquals(before, type.getReportBaseFileName());
		assertEquals("metrics_pli" + (counter + 1), type.getReportBaseFileName());
		assertEquals("metrics_pli" + (counter + 1), type.getReportBaseFileName());
	}

	@Test
	void anotherReportTypeGetsOnlyTheHeaderAndFooter() throws Exception {
		// A report type that is not a CustomSAReportType; fNegations counts the calls to
		// negateCounterFlag.
		class OtherType implements ISAReportType, CounterReportType {
			int fNegations;

			public String getReportTitle() {
				return "Other";
			}

			public void negateCounterFlag() {
				fNegations++;
			}
		}
		OtherType type = new OtherType();
		List<String> pages = PdfText.pages(export(type, codeReviewResult()));

		assertEquals(1, pages.size());
		// The single page holds only the footer: the date label, a date of four, two and two
		// digits, and "Page 1 of 1". The counter flag must be negated exactly once.
		assertTrue(pages.get(0).matches("(?s)\\s*" + Labels.lblDate + "\\s+\\d{4}-\\d\\d-\\d\\d\\s+"
				+ Labels.lblPage + " 1 " + Labels.lblOf + " 1\\s*"), pages.get(0));
		assertEquals(1, type.fNegations);
	}

	@Test
	void everyPageHasItsFooterAndTheLaterPagesALinkBackToPageOne() throws Exception {
		File file = export(CustomSAReportType.PLI_CODE_RESULT, codeReviewResult());
		List<String> pages = PdfText.pages(file);

		try (PDDocument document = Loader.loadPDF(file)) {
			for (int page = 1; page <= 3; page++) {
				String text = pages.get(page - 1);
				assertTrue(text.contains(Labels.lblPage + " " + page + " " + Labels.lblOf + " 3"), text);
				// From page 2 on, each page shows the back-to-summary text and carries exactly one
				// link, whose destination is page index 0. Page 1 has neither.
				assertEquals(page > 1, text.contains(Labels.lblBackToSummary), text);
				List<?> links = document.getPage(page - 1).getAnnotations();
				assertEquals(page > 1 ? 1 : 0, links.size());
				if (page > 1) {
					PDPageDestination target = (PDPageDestination) ((PDAnnotationLink) links.get(0)).getDestination();
					assertEquals(0, target.retrievePageNumber());
				}
			}
		}
	}
}
