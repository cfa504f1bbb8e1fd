/*
 * Stand-in for the host program (see README.md): it does the host's part, building one analysis
 * result and exporting every report of the plug-in.
 */
package com.ibm.common.components.staticanalysis.example;

import com.ibm.common.components.staticanalysis.core.results.ISASource;
import com.ibm.common.components.staticanalysis.internal.core.results.SACodeRuleResult;
import com.ibm.common.components.staticanalysis.internal.core.results.SAComplexityRuleResult;
import com.ibm.common.components.staticanalysis.internal.core.results.SAFile;
import com.ibm.common.components.staticanalysis.internal.core.results.SAResult;
import com.ibm.common.components.staticanalysis.internal.core.results.SARule;
import com.ibm.common.components.staticanalysis.internal.core.results.SARuleCategory;
import com.ibm.common.components.staticanalysis.internal.core.results.SARuleProvider;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.CustomSAReportType;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.ISAPdfConstants;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.SAResultPDFCustomExporter;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit.RunnerSettings;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit.TestCaseDetails;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit.TestItem;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit.TestRunResults;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit.ZUnitPDFExporter;

import java.io.File;
import java.util.Stack;

/**
 * Writes the four analysis reports and a zUnit report into the folder given as the one argument.
 */
public class HostExample {

	public static void main(String[] args) throws Exception {
		File folder = new File(args[0]);
		folder.mkdirs();
		SAResult result = buildResult();
		for (CustomSAReportType type : CustomSAReportType.values()) {
			File file = new File(folder, type.getReportBaseFileName() + SAResultPDFCustomExporter.getExtension());
			type.getExporter().generateSAPDF(result, file, type);
			System.out.println(file.getPath());
		}

		Stack<TestItem> items = new Stack<>();
		items.push(new TestItem("TEST1", "Passed", "10:00:00", "10:00:01", "1.0s")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		items.push(new TestItem("TEST2", "Failed", "10:00:01", "10:00:03", "2.0s", "Checks the tax", "WS-TAX", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
				"41", "42", "WS-TAX is not the expected value", "AZU", "AZU2001W", "4")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		File zunit = new File(folder, "zunit_results" + SAResultPDFCustomExporter.getExtension()); //$NON-NLS-1$
		ZUnitPDFExporter.generatePDF(new TestCaseDetails("TC1", "PAYROLL", "PAYROLL tests", "RR1", "Failed"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				new TestRunResults("2", "1", "1", "0", "10:00:00", "10:00:03", "3.0s"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
				new RunnerSettings("Yes", "No", "Yes", "No"), items, zunit); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		System.out.println(zunit.getPath());
	}

	/**
	 * A code review of two files and the metrics of one program, with five severity levels.
	 */
	private static SAResult buildResult() {
		SAResult result = new SAResult(System.currentTimeMillis());
		SAFile payroll = new SAFile("PAYROLL.cbl", "src/PAYROLL.cbl"); //$NON-NLS-1$ //$NON-NLS-2$
		SAFile orders = new SAFile("ORDERS.cbl", "src/ORDERS.cbl"); //$NON-NLS-1$ //$NON-NLS-2$
		result.getFiles().add(payroll);
		result.getFiles().add(orders);
		result.setProperty(ISAPdfConstants.ANALYSIS_SEVERITY_LEVELS, 5);
		ISASource payrollSource = () -> payroll;
		ISASource ordersSource = () -> orders;

		SARuleProvider review = new SARuleProvider("Code review", 0); //$NON-NLS-1$
		result.getProviders().add(review);
		SARuleCategory performance = review.add(new SARuleCategory("Performance")); //$NON-NLS-1$
		SACodeRuleResult perform = performance.add(new SARule("Avoid PERFORM THRU", 2)) //$NON-NLS-1$
				.add(new SACodeRuleResult("Avoid PERFORM THRU")); //$NON-NLS-1$
		perform.addLine(payrollSource, 12);
		perform.addLine(payrollSource, 48);
		perform.addLine(ordersSource, 7);
		performance.add(new SARule("Avoid GO TO", 1)).add(new SACodeRuleResult("Avoid GO TO")) //$NON-NLS-1$ //$NON-NLS-2$
				.addLine(ordersSource, 30);
		SARuleCategory naming = review.add(new SARuleCategory("Naming")); //$NON-NLS-1$
		naming.add(new SARule("Paragraph names are unique", 4)) //$NON-NLS-1$
				.add(new SACodeRuleResult("Paragraph names are unique")).addLine(payrollSource, 101); //$NON-NLS-1$
		naming.add(new SARule("Names are meaningful", 0)); //$NON-NLS-1$

		SARuleProvider metrics = new SARuleProvider("Metrics", 1); //$NON-NLS-1$
		result.getProviders().add(metrics);
		SARule lines = metrics.add(new SARuleCategory("Size")).add(new SARule("Lines of code", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		lines.add(new SAComplexityRuleResult(1, 0, 1001, 0, 0, "PAYROLL", "420")); //$NON-NLS-1$ //$NON-NLS-2$
		lines.add(new SAComplexityRuleResult(2, 1, 1002, 0, 1, "PAYROLL-MAIN", "380")); //$NON-NLS-1$ //$NON-NLS-2$
		lines.add(new SAComplexityRuleResult(3, 2, 1003, 3004, 2, "READ-INPUT", "160")); //$NON-NLS-1$ //$NON-NLS-2$
		lines.add(new SAComplexityRuleResult(4, 2, 1003, 3001, 0, "COMPUTE-TAX", "220")); //$NON-NLS-1$ //$NON-NLS-2$
		SARule cyclomatic = metrics.add(new SARuleCategory("Complexity")) //$NON-NLS-1$
				.add(new SARule("Cyclomatic complexity", 0)); //$NON-NLS-1$
		cyclomatic.add(new SAComplexityRuleResult(5, 0, 1001, 0, 1, "PAYROLL", "31")); //$NON-NLS-1$ //$NON-NLS-2$
		cyclomatic.add(new SAComplexityRuleResult(6, 5, 1002, 0, 2, "PAYROLL-MAIN", "29")); //$NON-NLS-1$ //$NON-NLS-2$
		cyclomatic.add(new SAComplexityRuleResult(7, 6, 1003, 3002, 4, "COMPUTE-TAX", "18")); //$NON-NLS-1$ //$NON-NLS-2$
		cyclomatic.add(new SAComplexityRuleResult(8, 6, 1003, 3003, 3, "WRITE-REPORT", "11")); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}
}
