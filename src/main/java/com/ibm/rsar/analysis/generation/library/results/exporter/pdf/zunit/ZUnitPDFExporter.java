package com.ibm.rsar.analysis.generation.library.results.exporter.pdf.zunit;

import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.CustomSAPdfUtilities;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.ISAPdfConstants;
import com.ibm.rsar.analysis.generation.library.results.exporter.pdf.SAResultPDFCustomExporter;
import com.sysalto.render.PdfNativeFactory;
import com.sysalto.report.RFontAttribute;
import com.sysalto.report.Report;
import com.sysalto.report.WrapAlign;
import com.sysalto.report.reportTypes.Column;
import com.sysalto.report.reportTypes.LetterFormat;
import com.sysalto.report.reportTypes.ReportMargin;
import com.sysalto.report.reportTypes.ReportPageOrientation;
import com.sysalto.report.util.PdfFactory;
import com.sysalto.report.util.PersistenceFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Stack;

import scala.Enumeration;

/**
 * Exporter for the zUnit result PDF
 */
public class ZUnitPDFExporter implements ISAPdfConstants {
	
	/**
	 * Exports the zUnit test case information and writes the data to a PDF
	 * 
	 * @param details the test case details to be written in the PDF
	 * @param results the test run total results to be written in the PDF
	 * @param settings the runner continuation settings to be written in the PDF
	 * @param items the test items to be written in the PDF
	 * @param pdfOutputFile the file to write the PDF
	 * @throws IllegalArgumentException, IllegalAccessException
	 */
	public static void generatePDF(TestCaseDetails details, TestRunResults results, RunnerSettings settings, Stack<TestItem> items, File pdfOutputFile) throws IllegalArgumentException, IllegalAccessException {

		//Set up PDF
		PdfFactory pdfFactory = new PdfNativeFactory();
		PersistenceFactory factory = new SAResultPDFCustomExporter().getPersistenceFactory();
		Report report_pdf = Report.create(pdfOutputFile.getAbsolutePath(),ReportPageOrientation.PORTRAIT(),pdfFactory,new LetterFormat(),factory);
	
		//Add report header
		CustomSAPdfUtilities.addReportHeader(report_pdf);

		//Add report footer
		CustomSAPdfUtilities.addReportFooter(report_pdf);
		
		//Spacing
		report_pdf.nextLine(3);
		CustomSAPdfUtilities.printPageTitle(report_pdf, "IBM z/OS Automated Unit Testing Framework (zUnit) Runner Results");

		report_pdf.nextLine();
		
		/*
		 * Create the column attributes for zUnit result tables
		 */
		Integer[] flex = { 8, 1, 3 };
		// The flex weights size the three columns 8:1:3. Only the first column carries text; the
		// other two cells are always empty.
		ArrayList<Column> columns = CustomSAPdfUtilities.createColumns(flex,null);
		ReportMargin[] cellMargins = CustomSAPdfUtilities.getMarginList(report_pdf, columns);
		Enumeration.Value[] cellAlign_row = new Enumeration.Value[] {WrapAlign.WRAP_LEFT(),WrapAlign.WRAP_RIGHT(),WrapAlign.WRAP_RIGHT()};

		CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row,new String[] {"Test case details","",""}, INDENT,FONT_SIZE_14,RFontAttribute.BOLD(),null,null,null);
		
		// getDeclaredFields promises no order, so rows need not follow declaration order. The
		// static fieldMap is also returned, but it is not a String, so the type check drops it.
		// get works only while the fields stay visible to this class from the same package;
		// otherwise it throws IllegalAccessException.
		Field[] allFields = TestCaseDetails.class.getDeclaredFields();
		for (Field f : allFields) {
		  if (f.getType().equals(String.class)) {
			String fVal = (String) f.get(details);
			// Null fields are left out rather than printed as "null".
			if (fVal != null) {
				CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row,new String[] {TestCaseDetails.fieldMap.get(f.getName()) + fVal,"",""}, INDENT,FONT_SIZE_12,RFontAttribute.NORMAL(),null,null,null);
			}
		  }
		}

		report_pdf.nextLine();
		// Sections print in this fixed order: details, totals, settings, then items.
		allFields = TestRunResults.class.getDeclaredFields();
		CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row,new String[] {"Test run total results","",""}, INDENT,FONT_SIZE_14,RFontAttribute.BOLD(),null,null,null);
		for (Field f : allFields) {
		  if (f.getType().equals(String.class)) {
			String fVal = (String) f.get(results);
			if (fVal != null) {
				CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row,new String[] {TestRunResults.fieldMap.get(f.getName()) + fVal,"",""}, INDENT,FONT_SIZE_12,RFontAttribute.NORMAL(),null,null,null);
			}
		  }
		}
		report_pdf.nextLine();
		
		/*
		 * Runner Settings Push
		 */
		allFields = RunnerSettings.class.getDeclaredFields();
		CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row,new String[] {"Runner continuation settings","",""}, INDENT,FONT_SIZE_14,RFontAttribute.BOLD(),null,null,null);
		for (Field f : allFields) {
		  if (f.getType().equals(String.class)) {
			String fVal = (String) f.get(settings);
			if (fVal != null) {
				CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row,new String[] {RunnerSettings.fieldMap.get(f.getName()) + fVal,"",""}, INDENT,FONT_SIZE_12,RFontAttribute.NORMAL(),null,null,null);
			}
		  }
		}
		/*
		 * Test Item Push
		 */
		while (!items.empty()) {
			// pop empties the caller's stack and prints the items last-pushed first.
			TestItem item = items.pop();
		
			report_pdf.nextLine();
			// Page break here
			if (report_pdf.lineLeft() < 5) {
				// With fewer than five lines left, start a new page so the heading is not stranded
				// at the foot of a page.
				report_pdf.nextPage();
			}
			CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row,new String[] {"Test Details","",""}, INDENT,FONT_SIZE_14,RFontAttribute.BOLD(),null,null,null);
			allFields = TestItem.class.getDeclaredFields();
			for (Field f : allFields) {
			  if (f.getType().equals(String.class)) {
				String fVal = (String) f.get(item);
				if (fVal != null) {
					CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row,new String[] {TestItem.fieldMap.get(f.getName()) + fVal,"",""}, INDENT,FONT_SIZE_12,RFontAttribute.NORMAL(),null,null,null);
				}
			  } else if (f.getType().equals(Boolean.class) && item.failed) {
				// Only the Boolean failed field reaches here. For a failed item, a blank row is
				// added at that field's position in the loop.
				report_pdf.nextLine();
				CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row,new String[] {"","",""}, INDENT,FONT_SIZE_12,RFontAttribute.BOLD(),null,null,null);
			  }
			}

		}

		report_pdf.render();
	
	}

}
