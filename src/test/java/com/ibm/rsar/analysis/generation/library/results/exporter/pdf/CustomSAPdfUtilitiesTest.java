/*
 * Checks the static helpers of CustomSAPdfUtilities that the PDF reports build on. These cover
 * copying an icon out of a zip archive into a temporary directory, picking an icon by result type,
 * method kind and severity, and mapping a severity to a background colour and a font. They also
 * cover building a table row with one indented cell and breaking to a new page near the footer.
 * Expected icons are read by reflection from private static File fields, so selectImage is held to
 * return those very objects. The page test sets up a header and a footer before it moves the y
 * position.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.common.components.staticanalysis.internal.core.results.SAComplexityRuleResult;
import com.ibm.common.components.staticanalysis.internal.core.results.SARule;
import com.ibm.common.components.staticanalysis.internal.core.results.SARuleCategory;
import com.sysalto.render.PdfNativeFactory;
import com.sysalto.report.RFontAttribute;
import com.sysalto.report.Report;
import com.sysalto.report.WrapAlign;
import com.sysalto.report.reportTypes.LetterFormat;
import com.sysalto.report.reportTypes.RFont;
import com.sysalto.report.reportTypes.ReportCell;
import com.sysalto.report.reportTypes.ReportColor;
import com.sysalto.report.reportTypes.ReportMargin;
import com.sysalto.report.reportTypes.ReportPageOrientation;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import scala.Enumeration;

/**
 * Implementing ISAPdfConstants brings TEXTBLACKCOLOR, the background colours, PAGE_HEIGHT and
 * PAGE_FOOTER_HEADER_CALLBACK_SIZE into scope without a prefix.
 */
class CustomSAPdfUtilitiesTest implements ISAPdfConstants {

	/**
	 * Reads the private static File field of this name; get(null) works because the field is
	 * static, and a misspelled name throws NoSuchFieldException.
	 */
	private static File icon(String name) throws Exception {
		Field field = CustomSAPdfUtilities.class.getDeclaredField(name);
		field.setAccessible(true);
		return (File) field.get(null);
	}

	/**
	 * maxSeverity chooses the icon set: 5 gives five levels, 3 gives three levels, and 4 gives
	 * none, as checked below.
	 */
	private static File ruleImage(int maxSeverity, int severity) {
		return CustomSAPdfUtilities.selectImage(maxSeverity, new SARule("rule", severity));
	}

	/**
	 * ID 1, parent 0 and severity 0 are fixed, so only type and methodType vary between calls.
	 */
	private static File resultImage(int type, int methodType) {
		return CustomSAPdfUtilities.selectImage(5, new SAComplexityRuleResult(1, 0, type, methodType, 0, "r", ""));
	}

	@Test
	void getImagePathExtractsAnEntryUnderSrcOrGivesNull(@TempDir File dir) throws Exception {
		File zip = new File(dir, "icons.zip");
		// The only entry lies under src/, yet it is looked up as icons/a.gif, which shows that
		// getImagePath looks below src/.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("src/icons/a.gif"));
			out.write(new byte[] { 1, 2, 3 });
		}
		File file = CustomSAPdfUtilities.getImagePath(zip.getPath(), "icons/a.gif");
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(file.toPath()));
		// A missing entry and a missing archive both give null rather than an exception.
		assertNull(CustomSAPdfUtilities.getImagePath(zip.getPath(), "icons/b.gif"));
		assertNull(CustomSAPdfUtilities.getImagePath(new File(dir, "none.zip").getPath(), "icons/a.gif"));
	}

	@Test
	void iconCopiesLieInTheTempDir() {
		// The copied icon must sit directly inside getTempDir, which must exist as a directory.
		File icon = ruleImage(5, 0);
		assertTrue(Files.isDirectory(CustomSAPdfUtilities.getTempDir()));
		assertEquals(CustomSAPdfUtilities.getTempDir(), icon.toPath().getParent());
	}

	@Test
	void selectImageByTypeMethodTypeAndSeverity() throws Exception {
		// Entry i is the icon for severity i. The last entry, ruleIcon, is what one past the top
		// level gets: severity 5 with five levels, or severity 3 with three.
		String[] fiveLevels = { "ruleInfoIcon", "ruleMinorIcon", "ruleMajorIcon", "ruleCriticalIcon",
				"ruleBlockerIcon", "ruleIcon" };
		for (int severity = 0; severity < fiveLevels.length; severity++) {
			assertSame(icon(fiveLevels[severity]), ruleImage(5, severity));
		}
		String[] threeLevels = { "ruleRecommendIcon", "ruleWarningIcon", "ruleSevereIcon", "ruleIcon" };
		for (int severity = 0; severity < threeLevels.length; severity++) {
			assertSame(icon(threeLevels[severity]), ruleImage(3, severity));
		}
		assertNull(ruleImage(4, 0));

		// Type 1001 gives the package icon and 1002 the class icon. For 1003, method kinds 3001 to
		// 3004 give the private, protected, default and public icons in that order.
		assertSame(icon("packageIcon"), resultImage(1001, 0));
		assertSame(icon("classIcon"), resultImage(1002, 0));
		String[] methods = { "methodpriIcon", "methodproIcon", "methoddefIcon", "methodpubIcon" };
		for (int i = 0; i < methods.length; i++) {
			assertSame(icon(methods[i]), resultImage(1003, 3001 + i));
		}
		// An unknown method kind, an unknown type and a category all give null.
		assertNull(resultImage(1003, 3005));
		assertNull(resultImage(1004, 0));
		assertNull(CustomSAPdfUtilities.selectImage(5, new SARuleCategory("category")));
	}

	@Test
	void backgroundAndFontFollowTheSeverity() {
		RFont font = new RFont(9, "name", RFontAttribute.NORMAL(), TEXTBLACKCOLOR, null);
		// Row i holds the background, font attribute and text colour expected for severity i. For
		// example, severity 3 gives a red background with normal white text, and severities 0 and
		// 5 keep plain black text with no background.
		Object[][] expected = { { null, RFontAttribute.NORMAL(), TEXTBLACKCOLOR },
				{ YELLOW_BG_COLOR, RFontAttribute.ITALIC(), TEXTBLACKCOLOR },
				{ ORANGE_BG_COLOR, RFontAttribute.BOLD(), TEXTBLACKCOLOR },
				{ RED_BG_COLOR, RFontAttribute.NORMAL(), TEXTWHITECOLOR },
				{ DARKRED_BG_COLOR, RFontAttribute.BOLD_ITALIC(), TEXTWHITECOLOR },
				{ null, RFontAttribute.NORMAL(), TEXTBLACKCOLOR } };
		for (int severity = 0; severity < expected.length; severity++) {
			RFont severe = CustomSAPdfUtilities.getFont(severity, font);
			assertEquals(expected[severity][0], CustomSAPdfUtilities.getBgColor(severity));
			// getFont must keep the size and name of the given font and change only the attribute
			// and the colour.
			assertEquals(new RFont(9, "name", (Enumeration.Value) expected[severity][1],
					(ReportColor) expected[severity][2], null), severe);
		}
	}

	@Test
	void createRowIndentsOneCellAndGivesCellOneTheSeverityFont() {
		RFont font = new RFont(9, "", RFontAttribute.NORMAL(), TEXTBLACKCOLOR, null);
		ReportMargin[] margins = { new ReportMargin(40, 100), new ReportMargin(100, 200) };
		Enumeration.Value[] align = { WrapAlign.WRAP_LEFT(), WrapAlign.WRAP_RIGHT() };
		String[] contents = { "name", "7" };

		// The indent is 20, cell 0 is the one indented, and the severity is 4. Cell 0's left
		// margin goes from 40 to 60 while its right margin stays at 100, and it keeps the plain
		// font. Cell 1 keeps its margin and alignment and takes the severity-4 font.
		ReportCell[] row = CustomSAPdfUtilities.createRow(contents, font, align, margins, 20f, 0, 4);
		assertEquals(new ReportMargin(60, 100), row[0].margin());
		assertEquals(font, row[0].txt().font());
		assertEquals(margins[1], row[1].margin());
		assertEquals(WrapAlign.WRAP_RIGHT(), row[1].align());
		assertEquals(CustomSAPdfUtilities.getFont(4, font), row[1].txt().font());

		// Naming cell 1 moves its left margin from 100 to 120 and gives it the plain font in place
		// of the severity font.
		row = CustomSAPdfUtilities.createRow(contents, font, align, margins, 20f, 1, 4);
		assertEquals(new ReportMargin(120, 200), row[1].margin());
		assertEquals(font, row[1].txt().font());
	}

	@Test
	void nextPageBreaksOnlyWithFewerThanFiveLinesLeft(@TempDir File dir) {
		Report report = Report.create(new File(dir, "r.pdf").getPath(), ReportPageOrientation.PORTRAIT(),
				new PdfNativeFactory(), new LetterFormat(), new SAResultPDFCustomExporter().getPersistenceFactory());
		CustomSAPdfUtilities.addReportHeader(report);
		CustomSAPdfUtilities.addReportFooter(report);
		// bottom is the lowest y above the footer band.
		float bottom = PAGE_HEIGHT - PAGE_FOOTER_HEADER_CALLBACK_SIZE;

		// With exactly five line heights left, nextPage leaves y unchanged.
		report.setYPosition(bottom - 5 * report.lineHeight());
		CustomSAPdfUtilities.nextPage(report);
		assertEquals(bottom - 5 * report.lineHeight(), report.getY());

		// With four line heights left, it breaks the page and puts y two line heights below the
		// top band: PAGE_FOOTER_HEADER_CALLBACK_SIZE + 2 * lineHeight.
		report.setYPosition(bottom - 4 * report.lineHeight());
		CustomSAPdfUtilities.nextPage(report);
		assertEquals(PAGE_FOOTER_HEADER_CALLBACK_SIZE + 2 * report.lineHeight(), report.getY());
	}
}
