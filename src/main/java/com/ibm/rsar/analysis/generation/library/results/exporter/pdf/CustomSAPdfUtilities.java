package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import com.ibm.common.components.staticanalysis.core.results.ISATreeItem;
import com.ibm.common.components.staticanalysis.core.results.messages.IAPIMessageConstants;
import com.ibm.common.components.staticanalysis.core.results.rules.ISAComplexityRuleResult;
import com.ibm.common.components.staticanalysis.core.rules.ISARule;
import com.sysalto.report.RFontAttribute;
import com.sysalto.report.Report;
import com.sysalto.report.WrapAlign;
import com.sysalto.report.function.RConsumer2;
import com.sysalto.report.function.RFunction1;
import com.sysalto.report.reportTypes.Column;
import com.sysalto.report.reportTypes.RFont;
import com.sysalto.report.reportTypes.ReportCell;
import com.sysalto.report.reportTypes.ReportColor;
import com.sysalto.report.reportTypes.ReportMargin;
import com.sysalto.report.reportTypes.ReportRow;
import com.sysalto.report.reportTypes.ReportTxt;
import com.sysalto.report.util.ReportColumnUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import scala.Enumeration;

/**
 * A utility class for generating static analysis PDF reports.
 */
public class CustomSAPdfUtilities implements ISAPdfConstants, IAPIMessageConstants {

	/**
	 * The system temporary folder, in which File.createTempFile puts this class's temporary files.
	 */
	private static Path fTempDir = Path.of(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$

	/**
	 * Each icon is copied once, at class load, into its own temp file that is deleted when the JVM
	 * exits. drawImage takes a file path, not a stream.
	 */
	private static final File packageIcon = getImage(IMAGE_PACKAGE);
	private static final File classIcon = getImage(IMAGE_CLASS);
	private static final File methodpubIcon = getImage(IMAGE_METHOD_PUB);
	private static final File methoddefIcon = getImage(IMAGE_METHOD_DEF);
	private static final File methodpriIcon = getImage(IMAGE_METHOD_PRI);
	private static final File methodproIcon = getImage(IMAGE_METHOD_PRO);
	private static final File ruleInfoIcon = getImage(IMAGE_RULE_INFO);
	private static final File ruleMinorIcon = getImage(IMAGE_RULE_MINOR);
	private static final File ruleMajorIcon = getImage(IMAGE_RULE_MAJOR);
	private static final File ruleCriticalIcon = getImage(IMAGE_RULE_CRITICAL);
	private static final File ruleBlockerIcon = getImage(IMAGE_RULE_BLOCKER);
	private static final File ruleIcon = getImage(IMAGE_RULE);
	private static final File ruleRecommendIcon = getImage(IMAGE_RULE_RECOMMENDATION);
	private static final File ruleSevereIcon = getImage(IMAGE_RULE_SEVERE);
	private static final File ruleWarningIcon = getImage(IMAGE_RULE_WARNING);

	/**
	 * Returns temporary directory.
	 * 
	 * @return temporary directory
	 */
	public static Path getTempDir() {
		return fTempDir;
	}

	/**
	 * Creates a new page if fewer than 5 lines are left, and then skips two
	 * lines on it.
	 * 
	 * @param report
	 *            - where the page and nextLine(2) will be created
	 */
	public static void nextPage(final Report report) {
		// The page break and the two-line skip happen only when fewer than 5 lines are left.
		// Otherwise the call does nothing.
		if (report.lineLeft() < 5) {
			report.nextPage();
			report.nextLine(2);
		}
	}

	/**
	 * Creates a new {@link ReportCell} at with aligned {@link ReportTxt}
	 * 
	 * @param text
	 *            - content in cell
	 * @param margin
	 * @param font
	 * @param align
	 * @return {@link ReportCell}
	 */
	public static ReportCell createCell(String text, ReportMargin margin, RFont font, Enumeration.Value align) {
		ReportCell cell = null;
		// A null or unrecognised alignment falls back to left alignment.
		if (align == null) {
			cell = new ReportCell(new ReportTxt(text, font)).inside(margin).leftAlign();
		} else {
			if (align.equals(WrapAlign.WRAP_LEFT())) {
				cell = new ReportCell(new ReportTxt(text, font)).inside(margin).leftAlign();
			} else if (align.equals(WrapAlign.WRAP_RIGHT())) {
				cell = new ReportCell(new ReportTxt(text, font)).inside(margin).rightAlign();
			} else if (align.equals(WrapAlign.WRAP_CENTER())) {
				cell = new ReportCell(new ReportTxt(text, font)).inside(margin).centerAlign();
			} else {
				cell = new ReportCell(new ReportTxt(text, font)).inside(margin).leftAlign();
			}
		}
		return cell;
	}

	/**
	 * Creates a new {@link Column}
	 * 
	 * @param flex
	 *            - ratio of column
	 * @param columnName
	 *            - a array conatins names of each column
	 * @return ArrayList<Column>
	 */
	public static ArrayList<Column> createColumns(Integer[] flex, String[] columnName) {
		// A non-null columnName must hold at least flex.length entries. With null names, flex {1,
		// 3} gives columns "0" and "1" sharing the width 1:3.
		ArrayList<Column> columns = new ArrayList<Column>(flex.length);
		for (int i = 0; i < flex.length; i++) {
			if (columnName != null) {
				columns.add(Column.apply(columnName[i], new ReportColumnUtil.Flex(flex[i])));
			} else {
				// Without names, the column index is used as id.
				columns.add(Column.apply(String.valueOf(i), new ReportColumnUtil.Flex(flex[i])));
			}
		}
		return columns;
	}

	/**
	 * Return a array of {@link ReportMargin}.Each cell in report needs to know
	 * its own margin.
	 * 
	 * @param report
	 * @param columns
	 * @return ReportMargin[]
	 */
	public static ReportMargin[] getMarginList(Report report, ArrayList<Column> columns) {
		// The row spans from x = 40 to the page width minus 40. On a 612-wide page that is
		// 40..572, split among the columns by their flex ratios.
		ReportRow row = ReportRow.apply(PAGE_LEFT_RIGHT_MARGIN, report.pageLayout().width() - PAGE_LEFT_RIGHT_MARGIN, columns);
		ReportMargin[] margins = new ReportMargin[row.columns().length()];
		int i = 0;
		// Margins come back in the order of the columns list, so callers index cells by column
		// position.
		for (Column col : columns) {
			margins[i] = row.getColumnBound(col.id());
			i++;
		}
		return margins;
	}

	/**
	 * Return an array of {@link ReportCell}, one row.
	 * 
	 * @param contents
	 * @param font
	 * @param align
	 * @param margins
	 * @param indent
	 * @param cellIndex
	 * @param severity
	 *            - color level
	 * @return ReportCell[]
	 */
	public static ReportCell[] createRow(String[] contents, RFont font, Enumeration.Value[] align,
			ReportMargin[] margins, Float indent, Integer cellIndex, Integer severity) {

		// contents and align must hold at least margins.length entries. Missing alignments are not
		// tolerated, only null ones.
		ReportCell[] row = new ReportCell[margins.length];
		int i = 0;
		for (ReportMargin margin : margins) {
			// Indent applies only to the cell at cellIndex and shifts just its left edge. If
			// cellIndex is 1, the indent wins and that cell loses its severity font.
			if (indent != null && cellIndex != null && i == cellIndex) {
				row[i] = createCell(contents[i], new ReportMargin(margin.left() + indent, margin.right()), font,
						align[i]);
			} else if (severity != null && i == 1) {
				row[i] = createCell(contents[i], margin, getFont(severity, font), align[i]);
			} else {
				row[i] = createCell(contents[i], margin, font, align[i]);
			}

			i++;
		}
		return row;
	}

	/**
	 * Get return {@link RFont}. Same parameters for the font.
	 * 
	 * @param size
	 * @param fontName
	 * @param value
	 *            - {@link RFontAttribute}
	 * @param color
	 *            - RGB color
	 * @param report_pdf
	 * @return RFont
	 */
	public static RFont setFont(int size, String fontName, Enumeration.Value value, ReportColor color,
			Report report_pdf) {
		return new RFont(size, fontName, value, color, report_pdf.font().externalFont());
	}

	/**
	 * Draws the centered page title in bold with PAGE_TITLE_FONT_SIZE.
	 * 
	 * @param report
	 * @param titleText
	 */
	public static void printPageTitle(final Report report, final String titleText) {
		final ReportCell titleCell = createCell(titleText, HEADER_TITLE_MARGIN,
				setFont(PAGE_TITLE_FONT_SIZE, "", RFontAttribute.BOLD(), TEXTBLACKCOLOR, report), WrapAlign.WRAP_CENTER());
		report.print(titleCell);
		report.nextLine(2);
	}

	/**
	 * Adds the report footer: a separator line, the current date after lblDate,
	 * and the page number in the format: Page currentPage of maxPage
	 * 
	 * Sets callback size for the report's footer.
	 */
	public static void addReportFooter(final Report report) {
		// The same footer height is reserved on every page, including the first.
		report.footerSizeCallback(new RFunction1<Long, Float>() {
			public Float apply(Long pageNumber) {
				return PAGE_FOOTER_HEADER_CALLBACK_SIZE;
			}
		});
		// Runs once per page with the final page count. The page cell reads, for example, "Page 3
		// of 10" with the localised labels.
		report.footerFct(new RConsumer2<Long, Long>() {
			public void apply(Long currentPage, Long maxPage) {

				// Move to the footer position
				report.setYPosition(FOOTER_Y_POSITION);
				// Draw line
				report.line().from(PAGE_LEFT_RIGHT_MARGIN, report.getY()).to(FOOTER_X_POSITION, -1).draw();

				report.nextLine();
				final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

				// Row having the data parts as cell for date.
				final ReportCell dateLabelTextCell = new ReportCell(
						new ReportTxt(Labels.lblDate + EMPTY_4_SPACE + sdf.format(new Date()))
								.size(FOOTER_FONT_SIZE).bold())
						.leftAlign().inside(FOOTER_DATE_MARGIN);

				report.print(dateLabelTextCell);

				// Row having the page part as cell.
				final ReportCell pageNumCell = new ReportCell(new ReportTxt(
						Labels.lblPage + EMPTY_1_SPACE + currentPage + EMPTY_1_SPACE + Labels.lblOf + EMPTY_1_SPACE + maxPage)
								.bold().size(FOOTER_FONT_SIZE)).rightAlign().inside(FOOTER_PAGENUM_MARGIN);

				report.print(pageNumCell);
			}
		});

	}

	/**
	 * Sets header for the {@link Report}
	 * 
	 * @param report
	 */
	public static void addReportHeader(final Report report) {

		report.headerSizeCallback(new RFunction1<Long, Float>() {
			public Float apply(Long pageNumber) {
				// Page 1 reserves a zero-height header. Later pages reserve the same height as the
				// footer.
				if (pageNumber == 1)
					return PAGE_1_HEADER_CALLBACK_SIZE;
				return PAGE_FOOTER_HEADER_CALLBACK_SIZE;
			}
		});
		report.headerFct(new RConsumer2<Long, Long>() {
			public void apply(Long currentPage, Long maxPage) {
				// Move to the top of the page
				report.setYPosition(report.lineHeight());
				report.nextLine();

				// Row having the data parts as cell for hyperlink to back to
				// summary page
				final ReportCell linkBackCell = new ReportCell(
						new ReportTxt(Labels.lblBackToSummary).bold().color(TEXTWHITECOLOR)).centerAlign()
								.inside(HEADER_RECTANGLE_MARGIN);

				report.print(linkBackCell);

				// Make a link to page 1 (first page) of the report.
				report.setLinkToPage(linkBackCell.getBoundaryRect(report), 1, 0, 0);

				// Draw rectangle
				drawRectangle(report, HEADER_RECTANGLE_FROM_X_POSITION, HEADER_RECTANGLE_TO_X_POSITION,
						report.getY() - report.lineHeight(), report.getY() + report.lineHeight(), HEADER_BUTTON_COLOR,
						3);
			}

		});
	}

	/**
	 * draws lines
	 * 
	 * @param report
	 * @param fromX
	 * @param toX
	 * @param fromY
	 * @param toY
	 * @param color
	 * @param lineWidth
	 */
	public static void drawLine(final Report report, final float fromX, final float toX, final float fromY,
			final float toY, final ReportColor color, final float lineWidth) {
		report.line().from(fromX, fromY).to(toX, toY).color(color).width(lineWidth).draw();

	}

	/**
	 * draws rectangle
	 * 
	 * @param report
	 * @param fromX
	 * @param toX
	 * @param fromY
	 * @param toY
	 * @param color
	 * @param radius
	 */
	public static void drawRectangle(final Report report, final float fromX, final float toX, final float fromY,
			final float toY, final ReportColor color, final float radius) {
		report.rectangle().from(fromX, fromY).radius(radius).to(toX, toY).fillColor(color).draw();

	}

	/**
	 * @param severity
	 *            - The severity as DARKRED, RED, ..etc
	 * @return color which is using in rectangle drawing
	 */
	public static ReportColor getBgColor(int severity) {
		// The levels match getFont. 3 and 4 get dark backgrounds, which is why getFont switches
		// those to white text. 0 and unknown levels return null, so printRow draws no background.
		switch (severity) {
		case 0:
			return null;
		case 1:
			return YELLOW_BG_COLOR;
		case 2:
			return ORANGE_BG_COLOR;
		case 3:
			return RED_BG_COLOR;
		case 4:
			return DARKRED_BG_COLOR;
		}
		return null;
	}

	/**
	 * @param severity
	 *            - The severity as DARKRED, RED, ..etc
	 * @return returns font
	 */
	public static RFont getFont(int severity, RFont font) {
		RFont newFont = null;

		// Only style and colour change. Size, name and external font are copied from the given
		// font.
		switch (severity) {
		case 0:
			newFont = new RFont(font.size(), font.fontName(), RFontAttribute.NORMAL(), TEXTBLACKCOLOR, font.externalFont());
			break;
		case 1:
			newFont = new RFont(font.size(), font.fontName(), RFontAttribute.ITALIC(), TEXTBLACKCOLOR, font.externalFont());
			break;
		case 2:
			newFont = new RFont(font.size(), font.fontName(), RFontAttribute.BOLD(), TEXTBLACKCOLOR, font.externalFont());
			break;
		case 3:
			newFont = new RFont(font.size(), font.fontName(), RFontAttribute.NORMAL(), TEXTWHITECOLOR, font.externalFont());
			break;
		case 4:
			newFont = new RFont(font.size(), font.fontName(), RFontAttribute.BOLD_ITALIC(), TEXTWHITECOLOR, font.externalFont());
			break;
		default:
			newFont = new RFont(font.size(), font.fontName(), RFontAttribute.NORMAL(), TEXTBLACKCOLOR, font.externalFont());
			break;
		}

		return newFont;

	}

	/**
	 * Returns image that fits for one complexity rule result or rule
	 * 
	 * @param max_severity
	 *            - number of severity levels (5 or 3)
	 * @param item
	 * @return File - gif image associated with the item
	 */
	public static File selectImage(int max_severity, ISATreeItem item) {
		// Returns null for unmatched type or method codes, for items of other kinds, and when
		// max_severity is neither 5 nor 3.
		File imageFile = null;
		if (item instanceof ISAComplexityRuleResult) {
			int type = ((ISAComplexityRuleResult) item).getType();
			switch (type) {
			case 1001:
				imageFile = packageIcon;
				break;
			case 1002:
				imageFile = classIcon;
				break;
			case 1003:
				int methodType = ((ISAComplexityRuleResult) item).getMethodType();
				if (methodType == 3004) {
					imageFile = methodpubIcon;
				} else if (methodType == 3002) {
					imageFile = methodproIcon;
				} else if (methodType == 3001) {
					imageFile = methodpriIcon;
				} else if (methodType == 3003) {
					imageFile = methoddefIcon;
				}

				break;
			}

		} else if (item instanceof ISARule) {
			int severity = ((ISARule) item).getSeverity();
			if (max_severity == 5) {
				switch (severity) {
				case 0:
					imageFile = ruleInfoIcon;
					break;
				case 1:
					imageFile = ruleMinorIcon;
					break;
				case 2:
					imageFile = ruleMajorIcon;
					break;
				case 3:
					imageFile = ruleCriticalIcon;
					break;
				case 4:
					imageFile = ruleBlockerIcon;
					break;
				default:
					imageFile = ruleIcon;
				}
			} else if (max_severity == 3) {
				switch (severity) {
				case 0:
					imageFile = ruleRecommendIcon;
					break;
				case 1:
					imageFile = ruleWarningIcon;
					break;
				case 2:
					imageFile = ruleSevereIcon;
					break;
				default:
					imageFile = ruleIcon;
				}
			}

		}
		return imageFile;
	}

	/**
	 * @param zipPath
	 *            Path of zipped file
	 * @param fileInZip
	 *            The filePath inside zip file.
	 * @return file
	 */
	public static File getImagePath(String zipPath, String fileInZip) {
		// On any exception the result is null, and the exception is silently dropped.
		File file = null;
		ZipEntry entry = null;
		InputStream is;
		// Closing zf closes is too.
		try (ZipFile zf = new ZipFile(zipPath)) {
			// Entries are looked up under the "src/" folder inside the archive.
			entry = zf.getEntry("src/" + fileInZip);
			is = zf.getInputStream(entry);
			file = copyToTempFile(is);
		} catch (Exception e) {
		}
		return file;
	}

	/**
	 * Returns the icon with specified name
	 */
	static File getImage(final String name) {
		File icon = null;
		try (InputStream is = CustomSAPdfUtilities.class.getResourceAsStream("/images/" + name)) {
			icon = copyToTempFile(is);
		} catch (Exception e) {
		}

		return icon;

	}

	/**
	 * Copies the whole stream into a new temporary gif that is deleted when the JVM exits. A null
	 * stream throws NullPointerException.
	 */
	private static File copyToTempFile(InputStream is) throws IOException {
		File file = File.createTempFile("temp", ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
		file.deleteOnExit();
		Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return file;
	}

	/**
	 * Prints a row in a report
	 * 
	 * @param report
	 * @param cellMargins
	 * @param cellAlign_row
	 * @param contents
	 * @param indent
	 * @param fontSize
	 * @param fontValue
	 * @param bgColor
	 * @param imageFile
	 * @param severity
	 */
	public static void printRow(Report report, ReportMargin[] cellMargins, Enumeration.Value[] cellAlign_row,
			String[] contents, float indent, int fontSize, Enumeration.Value fontValue, ReportColor bgColor,
			File imageFile, Integer severity) {
		// Set the Y position to the next line.
		report.nextLine();

		// Indent always goes to cell 0, so column 1 keeps its severity font.
		ReportCell[] result_row = createRow(contents, setFont(fontSize, "", fontValue, TEXTBLACKCOLOR, report),
				cellAlign_row, cellMargins, indent, 0, severity);

		// calculate gives the Y below the row after wrapping, and it is used to size the
		// background.
		float yPosition = report.calculate(result_row);
		// image

		if (imageFile != null) {
			// The 10x10 icon sits 12 to the left of the indented first cell, leaving a gap of 2.
			report.drawImage(imageFile.getAbsolutePath(), cellMargins[0].left() + indent - 12f, report.getY(), 10f,
					10f);
		}

		if (bgColor != null) {
			// Draw rectangle
			drawRectangle(report, cellMargins[1].left(), cellMargins[1].right() + 10f,
					report.getY() - report.lineHeight() + 5f, yPosition + 2f, bgColor, 0);
		}
		report.print(result_row);
		// Moves past the tallest wrapped cell so the next row does not overlap.
		report.setYPosition(yPosition);
		// Check if need to print on next page.
		nextPage(report);
	}

}
