/*
 * Renders a static-analysis result as a Letter-size portrait PDF using the sysalto report library.
 * generateSAPDF creates the Report, registers the header and footer, and sends the work to either
 * the metrics layout or the code-review layout according to the report type. It then renders the
 * file and flips the report type's counter flag. The code-review layout prints a summary table,
 * then violations grouped by rule, then violations grouped by file. Each of these walks the
 * code-analysis provider tree with an explicit stack, after a first pass marks every ancestor of a
 * result that has source hits. The severity icons and colours depend on the maximum severity level
 * stored in the result's properties, which defaults to 3.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import com.ibm.common.components.staticanalysis.core.exceptions.SAResultException;
import com.ibm.common.components.staticanalysis.core.results.ISAFile;
import com.ibm.common.components.staticanalysis.core.results.ISAResult;
import com.ibm.common.components.staticanalysis.core.results.ISASource;
import com.ibm.common.components.staticanalysis.core.results.ISATreeItem;
import com.ibm.common.components.staticanalysis.core.results.exporter.pdf.ISAReportType;
import com.ibm.common.components.staticanalysis.core.results.exporter.pdf.ISAResultPdfExporter;
import com.ibm.common.components.staticanalysis.core.results.exporters.ISAExporterSettings;
import com.ibm.common.components.staticanalysis.core.results.exporters.SAAbstractExporter;
import com.ibm.common.components.staticanalysis.core.results.exporters.SAAbstractExporterInfo;
import com.ibm.common.components.staticanalysis.core.results.messages.IAPIMessageConstants;
import com.ibm.common.components.staticanalysis.core.results.rules.ISACodeRuleLineHitInfo;
import com.ibm.common.components.staticanalysis.core.results.rules.ISACodeRuleResult;
import com.ibm.common.components.staticanalysis.core.results.rules.ISAComplexityRuleResult;
import com.ibm.common.components.staticanalysis.core.rules.ISARule;
import com.ibm.common.components.staticanalysis.core.rules.ISARuleCategory;
import com.ibm.common.components.staticanalysis.core.rules.ISARuleProvider;
import com.sysalto.render.PdfNativeFactory;
import com.sysalto.report.RFontAttribute;
import com.sysalto.report.Report;
import com.sysalto.report.WrapAlign;
import com.sysalto.report.reportTypes.Column;
import com.sysalto.report.reportTypes.LetterFormat;
import com.sysalto.report.reportTypes.ReportCell;
import com.sysalto.report.reportTypes.ReportColor;
import com.sysalto.report.reportTypes.ReportMargin;
import com.sysalto.report.reportTypes.ReportPageOrientation;
import com.sysalto.report.reportTypes.ReportRow;
import com.sysalto.report.reportTypes.ReportTxt;
import com.sysalto.report.util.PdfFactory;
import com.sysalto.report.util.PersistenceFactory;
import com.sysalto.report.util.PersistenceUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;
import java.util.stream.Collectors;

import scala.Enumeration;

/**
 * PDF exporter for Custom RSAR
 *
 */

public class SAResultPDFCustomExporter extends SAAbstractExporter
		implements ISAResultPdfExporter, ISAPdfConstants, IAPIMessageConstants {

	/**
	 * Exporter type identifier; both getExporterType and getType return this same value.
	 */
	public static final String SAEXPORTERTYPE = "SAPDF"; //$NON-NLS-1$

	public SAResultPDFCustomExporter() {
		// Hands the display name of this exporter to the base class.
		super("SA PDF exporter"); //$NON-NLS-1$
	}

	public static String getExtension() {
		return SAPDF_EXTENSION;
	}

	/**
	 * Extension with the leading dot; SAPDF_SUFFIX below is the same text without the dot.
	 */
	public static final String SAPDF_EXTENSION = ".pdf"; //$NON-NLS-1$

	public String getExporterType() {
		return SAEXPORTERTYPE;
	}

	public static String getSuffix() {
		return SAPDF_SUFFIX;
	}

	public static final String SAPDF_SUFFIX = "pdf"; //$NON-NLS-1$

	public String getType() {
		return SAEXPORTERTYPE;
	}

	public ISAExporterSettings getSettings() {
		// Each call returns a new settings object, so a change made on one returned instance is
		// not seen by later calls.
		return new SAResultPDFExporterSettings();
	}

	protected SAAbstractExporterInfo getExporterInfo(String destination) {
		// A new info object is created for each destination passed in.
		return new SAResultPDFExporterInfo(destination);

	}

	/**
	 * Generate the PDF document for the type specified in the reportType
	 * parameter
	 * 
	 * @param saResult      Input result of code analysis
	 * @param pdfOutputFile Output PDF File
	 * @param reportType    Report Type requested
	 * @throws SAResultException
	 */
	public void generateSAPDF(ISAResult saResult, File pdfOutputFile, ISAReportType reportType)
			throws SAResultException {

		// The native PDF renderer and the persistence factory built by getPersistenceFactory both
		// go into Report.create.
		PdfFactory pdfFactory = new PdfNativeFactory();
		PersistenceFactory factory = getPersistenceFactory();
		// The output is written to the absolute path of pdfOutputFile, in portrait orientation on
		// Letter paper.
		final Report report_pdf = Report.create(pdfOutputFile.getAbsolutePath(), ReportPageOrientation.PORTRAIT(),
				pdfFactory, new LetterFormat(), factory);
		// The header and footer are registered before any body content is printed.
		CustomSAPdfUtilities.addReportHeader(report_pdf);
		CustomSAPdfUtilities.addReportFooter(report_pdf);

		// Report types are matched by reference. Any other type produces a PDF that holds only the
		// header and footer.
		if ((reportType == CustomSAReportType.COBOL_CODE_RESULT) || (reportType == CustomSAReportType.PLI_CODE_RESULT))
			generateCodeReviewResultsPDF(saResult, report_pdf, reportType.getReportTitle(), reportType);

		else if ((reportType == CustomSAReportType.COBOL_METRICS) || (reportType == CustomSAReportType.PLI_METRICS))
			generateMetricsPDF(saResult, report_pdf, reportType.getReportTitle(), reportType);

		// Rendering must come after all content has been printed. The cast that follows requires
		// reportType to be a CounterReportType, otherwise a ClassCastException is thrown after the
		// file has been written.
		report_pdf.render();
		((CounterReportType) reportType).negateCounterFlag();

	}

	/**
	 * Method to generate the metrics report
	 * 
	 * @param result      Input result of code analysis
	 * @param report_pdf  PDF Report Handler
	 * @param title       Title of the Report
	 * @param reportType
	 */
	public static void generateMetricsPDF(ISAResult result, Report report_pdf, String title,
			ISAReportType reportType) {

		// Three blank lines, the title, then one more blank line: the same opening as the
		// code-review layout.
		report_pdf.nextLine(3);
		CustomSAPdfUtilities.printPageTitle(report_pdf, title);
		report_pdf.nextLine();

		// Used only by selectImage to choose the icon for each complexity result.
		final int max_severity = getMaxSeverity(result);

		// Relative column widths of 8:1:3. These hold the display name, the formatted metrics and
		// a third column that every row leaves empty.
		final Integer[] flex = { 8, 1, 3 };
		final ArrayList<Column> columns = CustomSAPdfUtilities.createColumns(flex, null);
		ReportMargin[] cellMargins = CustomSAPdfUtilities.getMarginList(report_pdf, columns);
		final Enumeration.Value[] cellAlign_row = { WrapAlign.WRAP_LEFT(), WrapAlign.WRAP_RIGHT(),
				WrapAlign.WRAP_RIGHT() };
		String[] contents = null;
		final ArrayList<ISARuleProvider> providers = result.getProviders();
		File imageFile = null;

		// Only metrics providers are printed; all other provider types are skipped.
		for (ISARuleProvider prov : providers) {
			// provider type 1: metrics
			if (prov.getProviderType() == 1) {

				// Seeded with the provider's top-level children. These are the only items that get
				// sorted by name.
				final Stack<ISATreeItem> stk = new Stack<>();

				for (ISATreeItem cat : prov.getChildren()) {
					stk.push(cat);
				}

				final Stack<ISATreeItem> tmpStack = new Stack<>();
				// The body runs only once, because the trailing break leaves the loop after the
				// single tree walk.
				while (true) {
					// sort the categories by name so they pop in ascending order
					while (!stk.isEmpty()) {
						ISATreeItem tmp = stk.pop();
						while (!tmpStack.isEmpty() && tmpStack.peek().getName().compareTo(tmp.getName()) < 0) {
							stk.push(tmpStack.pop());
						}
						tmpStack.push(tmp);
					}

					// Depth-first walk. The children of a category are pushed onto tmpStack and
					// come out next, in the reverse order of getChildren, not sorted by name.
					while (!tmpStack.empty()) {
						final ISATreeItem child = tmpStack.pop();

						// A category with no children prints nothing. A category with children
						// prints a bold 14-point heading, and its children are queued for the
						// walk.
						if (child instanceof ISARuleCategory
								&& !((ISARuleCategory) child).getChildren().isEmpty()) {

							report_pdf.nextLine();
							contents = new String[] { ((ISARuleCategory) child).getDisplayName(), "", "" }; //$NON-NLS-1$ //$NON-NLS-2$
							CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents, INDENT, FONT_SIZE_14,
									RFontAttribute.BOLD(), null, null, null);

							for (ISATreeItem subChild : child.getChildren()) {
								tmpStack.push(subChild);
							}

						} else if ((child instanceof ISARule)) {
							// A rule with no results is skipped entirely, heading included.
							if (!((ISARule) child).getChildren().isEmpty()) {

								imageFile = CustomSAPdfUtilities.getImage(IMAGE_RULE);

								contents = new String[] { ((ISARule) child).getDisplayName(), "", "" }; //$NON-NLS-1$ //$NON-NLS-2$
								CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents, 40, FONT_SIZE_12,
										RFontAttribute.BOLD(), null, imageFile, null);

								// The children are copied, so sorting the copy leaves the rule's
								// own child collection in its original order.
								final ArrayList<ISATreeItem> children = new ArrayList<>(child.getChildren());
								// Results indexed by ID so the comparator can follow parent IDs.
								// It assumes every parent ID it climbs to is present among this
								// rule's results.
								final HashMap<Integer, ISAComplexityRuleResult> map = new HashMap<>();
								for (ISATreeItem item : children) {
									map.put(((ISAComplexityRuleResult) item).getID(), (ISAComplexityRuleResult) item);
								}
								// Gives a pre-order by display name. Higher type values sit deeper
								// in the tree. The deeper item climbs to the other item's level;
								// if they meet, the ancestor comes first. Otherwise both climb
								// until they share a parent, and the two children of that shared
								// parent are compared by name. Example: with P(type 1) holding b
								// and a(type 2), and x(type 3) under a, comparing x with b lifts x
								// to a, then compares a with b, so x sorts before b.
								Collections.sort(children, new Comparator<ISATreeItem>() {
									@Override
									public int compare(ISATreeItem o1, ISATreeItem o2) {
										ISAComplexityRuleResult result1 = (ISAComplexityRuleResult) o1;
										ISAComplexityRuleResult result2 = (ISAComplexityRuleResult) o2;
										ISAComplexityRuleResult p1 = result1;
										ISAComplexityRuleResult p2 = result2;
										int type1 = result1.getType();
										int type2 = result2.getType();
										while (type1 < type2) {
											result2 = p2;
											p2 = map.get(p2.getParentResultID());
											type2 = p2.getType();
										}
										while (type2 < type1) {
											result1 = p1;
											p1 = map.get(p1.getParentResultID());
											type1 = p1.getType();
										}
										if (p1 == p2) {
											// The two items share an ancestor path. result1 and
											// result2 are the last nodes visited before the
											// meeting point, so the shallower item (the smaller
											// type) sorts first, and identical items return 0.
											return result1.getType() - result2.getType();
										}
										while (p2 != p1) {
											result1 = p1;
											result2 = p2;
											p1 = map.get(p1.getParentResultID());
											p2 = map.get(p2.getParentResultID());
										}
										return result1.getDisplayName().compareTo(result2.getDisplayName());
									}
								});
								// Results with an empty display name are left out of the report
								// but still take part in the sort.
								for (ISATreeItem item : children) {
									ISAComplexityRuleResult compResult = (ISAComplexityRuleResult) item;
									if (compResult.getDisplayName().isEmpty())
										continue;
									int severity = compResult.getSeverity();
									// Both the background colour and the severity passed to
									// printRow come from the result's own severity.
									ReportColor bgColor = CustomSAPdfUtilities.getBgColor(severity);

									contents = new String[] { compResult.getDisplayName(), compResult.getFormattedMetrics(), "" }; //$NON-NLS-1$
									imageFile = CustomSAPdfUtilities.selectImage(max_severity, compResult);
									// Results are indented 60 under their rule, which is indented
									// 40, and printed in 9-point normal text.
									CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents, 60, FONT_SIZE_9,
											RFontAttribute.NORMAL(), bgColor, imageFile, severity);

								}
							}
						}

					}
					break;
				}
			}
		}

	}

	/**
	 * Method to generate the Code review results
	 * 
	 * @param result      Input result of code analysis
	 * @param report_pdf  PDF Report Handler
	 * @param title       Title of the Report
	 * @param reportType
	 */

	public void generateCodeReviewResultsPDF(ISAResult result, Report report_pdf, String title,
			ISAReportType reportType) {
		report_pdf.nextLine(3);
		CustomSAPdfUtilities.printPageTitle(report_pdf, title);
		report_pdf.nextLine();

		// A single full-width column, used by all three sections.
		final Integer[] flex = { 1 };
		final ArrayList<Column> columns = CustomSAPdfUtilities.createColumns(flex, null);

		final int max_severity = getMaxSeverity(result);

		final ReportMargin[] cellMargins = CustomSAPdfUtilities.getMarginList(report_pdf, columns);
		final Enumeration.Value[] cellAlign_row = { WrapAlign.WRAP_LEFT() };
		// The summary table starts the first page; each section that follows begins on a new page.
		violationData(result, report_pdf, max_severity, cellMargins, cellAlign_row);
		report_pdf.nextPage();

		CustomSAPdfUtilities.printPageTitle(report_pdf, Labels.lblViolationsByRule);
		report_pdf.nextLine();
		violationsByRule(result, report_pdf, max_severity, cellMargins, cellAlign_row);
		report_pdf.nextPage();

		CustomSAPdfUtilities.printPageTitle(report_pdf, Labels.lblViolationsByFile);
		// Unlike the by-rule section, no blank line follows the title here.
		violationsByFile(result, report_pdf, max_severity, cellMargins, cellAlign_row);

	}

	private void violationData(ISAResult result, Report report, int max_severity, ReportMargin[] cellMargins,
			Enumeration.Value[] cellAlign_row) {
		// Spans the page width less 10 on each side. The name column is a fixed 150 wide and the
		// value column takes the rest.
		final ReportRow row = ReportRow.apply(10f, report.pageLayout().width() - 10f,
				new Column[] { Column.apply("name", 150f), Column.apply("value").flex(1) }); //$NON-NLS-1$ //$NON-NLS-2$
		final ReportMargin name = row.getColumnBound("name"); //$NON-NLS-1$
		final ReportMargin value = row.getColumnBound("value"); //$NON-NLS-1$

		String reportDate = getReportDate(result);

		// One nextLine is used to measure the line height. yStart is the current position offset
		// by that height, and it is where the vertical borders drawn at the end begin.
		float yInit = report.getY();
		report.nextLine();
		float nextDelta = Math.abs(report.getY() - yInit);
		float yStart = report.getY() + nextDelta;

		// The three labels pair with the formatted timestamp, the file count and the hit count
		// from violationsTotal.
		String[] names = { Labels.lblAnalysisID, Labels.lblFilesScanned, Labels.lblViolationsFound };
		String[] values = { reportDate, Integer.toString(result.getNumFiles()),
				Long.toString(violationsTotal(result)) };
		// Each pair moves down a line, draws a horizontal rule that reaches 5 past both outer
		// column edges, moves down again and prints the bold cells.
		for (int i = 0; i < names.length; i++) {
			final ReportCell h_name = new ReportCell(new ReportTxt(names[i]).bold()).leftAlign().inside(name);
			final ReportCell h_value = new ReportCell(new ReportTxt(values[i]).bold()).rightAlign().inside(value);
			final ReportCell[] hrow = new ReportCell[] { h_name, h_value };
			report.nextLine();
			report.line().from(name.left() - 5, report.getY()).to(value.right() + 5, -1).draw();
			report.nextLine();
			report.print(hrow);
		}
		// A closing rule, then three vertical lines from yStart to the current position: at half
		// the value column's right edge, and at the left and right outer edges.
		report.nextLine();
		report.line().from(name.left() - 5, report.getY()).to(value.right() + 5, -1).draw();
		report.line().from(value.right() / 2, yStart).to(value.right() / 2, report.getY()).draw();
		report.line().from(name.left() - 5, yStart).to(name.left() - 5, report.getY()).draw();
		report.line().from(value.right() + 5, yStart).to(value.right() + 5, report.getY()).draw();
		report.nextLine();
	}

	private String getReportDate(ISAResult result) {
		final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		// The timestamp is taken as milliseconds since the epoch, which is what the Date(long)
		// constructor expects.
		return sdf.format(new Date(result.getTimestamp()));
	}

	private void violationsByRule(ISAResult result, Report report_pdf, int max_severity, ReportMargin[] cellMargins,
			Enumeration.Value[] cellAlign_row) {

		final ArrayList<ISARuleProvider> providers = result.getProviders();
		for (ISARuleProvider prov : providers) {

			// provider type 0: code analysis
			if (prov.getProviderType() == 0) {
				// First pass: for every code-rule result that has at least one source file, all of
				// its ancestors are added to set. The result itself is not added.
				final Stack<ISATreeItem> stk = new Stack<>();
				stk.push(prov);
				final HashSet<ISATreeItem> set = new HashSet<>();
				while (!stk.empty()) {
					ISATreeItem child = stk.pop();
					if (child instanceof ISACodeRuleResult) {
						boolean include = !((ISACodeRuleResult) child).getSourceFiles().isEmpty();
						if (include)
							for (ISATreeItem item = child.getParent(); item != null; item = item.getParent())
								set.add(item);

					}
					for (ISATreeItem subChild : child.getChildren()) {
						stk.push(subChild);
					}
				}
				// The first pass leaves the stack empty, so it is reused. The second pass runs
				// only if the provider was marked as an ancestor.
				if (set.contains(prov))
					stk.push(prov);
				// The second pass pushes every child, whether marked or not. Unmarked categories
				// and rules print no heading, but each result still prints all of its hits.
				while (!stk.empty()) {
					ISATreeItem child = stk.pop();
					if (child instanceof ISARuleCategory
							&& !((ISARuleCategory) child).getChildren().isEmpty()) {
						if (set.contains(child)) {
							String[] contents = new String[] { ((ISARuleCategory) child).getDisplayName() };
							CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents, INDENT, FONT_SIZE_14,
									RFontAttribute.BOLD(), null, null, null);

						}
					} else if (child instanceof ISARule) {
						if (!((ISARule) child).getChildren().isEmpty()) {
							if (set.contains(child)) {
								final File imageFile = CustomSAPdfUtilities.selectImage(max_severity, (ISARule) child);
								String[] contents = new String[] { ((ISARule) child).getDisplayName() };
								CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents, 40, FONT_SIZE_12,
										RFontAttribute.BOLD(), null, imageFile, null);
							}
						}
					} else if (child instanceof ISACodeRuleResult) {
						// One row for each hit, as qualifiedName:line. A result with two files
						// having 3 and 1 hits prints 4 rows.
						for (ISASource source : ((ISACodeRuleResult) child).getSourceFiles()) {
							for (ISACodeRuleLineHitInfo lineNum : ((ISACodeRuleResult) child).getLines(source)) {
								String[] contents = new String[] {
										source.getSourceFile().getQualifiedName() + ":" + lineNum.getLine() }; //$NON-NLS-1$
								CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents, 60, FONT_SIZE_9,
										RFontAttribute.NORMAL(), null, null, null);

							}
						}
					}
					for (ISATreeItem subChild : child.getChildren()) {
						stk.push(subChild);
					}
				}
			}
		}
	}

	/**
	 * Counts one for each line-hit entry of each source file of each code-rule result, using the
	 * same marking and walk as violationsByRule.
	 */
	private long violationsTotal(ISAResult result) {
		long total = 0;

		final ArrayList<ISARuleProvider> providers = result.getProviders();
		for (ISARuleProvider prov : providers) {

			// provider type 0: code analysis
			if (prov.getProviderType() == 0) {
				final Stack<ISATreeItem> stk = new Stack<>();
				stk.push(prov);
				final HashSet<ISATreeItem> set = new HashSet<>();
				while (!stk.empty()) {
					ISATreeItem child = stk.pop();
					if (child instanceof ISACodeRuleResult) {
						boolean include = !((ISACodeRuleResult) child).getSourceFiles().isEmpty();
						if (include)
							for (ISATreeItem item = child.getParent(); item != null; item = item.getParent())
								set.add(item);

					}
					for (ISATreeItem subChild : child.getChildren()) {
						stk.push(subChild);
					}
				}
				// When the provider is not marked, its results are not counted at all.
				if (set.contains(prov))
					stk.push(prov);
				while (!stk.empty()) {
					ISATreeItem child = stk.pop();
					if (child instanceof ISACodeRuleResult) {
						for (ISASource source : ((ISACodeRuleResult) child).getSourceFiles()) {
							for (ISACodeRuleLineHitInfo info : ((ISACodeRuleResult) child).getLines(source)) {
								total++;
							}
						}
					}
					for (ISATreeItem subChild : child.getChildren()) {
						stk.push(subChild);
					}
				}
			}
		}
		return total;
	}

	private void violationsByFile(ISAResult result, Report report_pdf, int max_severity, ReportMargin[] cellMargins,
			Enumeration.Value[] cellAlign_row) {
		// For each file, both passes run again over every code-analysis provider, so the work
		// grows with the number of files times the tree size.
		for (ISAFile file : result.getFiles()) {
			final String[] contents = new String[] { file.getName() };
			CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents, INDENT, FONT_SIZE_14,
					RFontAttribute.BOLD(), null, null, null);

			final ArrayList<ISARuleProvider> providers = result.getProviders();
			for (ISARuleProvider prov : providers) {
				// provider type 0: code analysis
				if (prov.getProviderType() == 0) {
					final Stack<ISATreeItem> stk = new Stack<>();
					stk.push(prov);
					final HashSet<ISATreeItem> set = new HashSet<>();
					while (!stk.empty()) {
						ISATreeItem child = stk.pop();
						if (child instanceof ISACodeRuleResult) {
							// The source list is mapped to its files, and contains uses equals.
							// Only results that hit this file mark their ancestors.
							List<ISAFile> resultFiles = ((ISACodeRuleResult) child).getSourceFiles().stream()
									.map(f -> f.getSourceFile()).collect(Collectors.toList());
							boolean include = resultFiles.contains(file);
							if (include)
								for (ISATreeItem item = child.getParent(); item != null; item = item.getParent())
									set.add(item);

						}
						for (ISATreeItem subChild : child.getChildren()) {
							stk.push(subChild);
						}
					}
					if (set.contains(prov))
						stk.push(prov);
					while (!stk.empty()) {
						ISATreeItem child = stk.pop();
						// These headings are indented one level deeper than in violationsByRule,
						// because the file name heading sits above them.
						if (child instanceof ISARuleCategory
								&& !((ISARuleCategory) child).getChildren().isEmpty()) {
							if (set.contains(child)) {
								String[] contents1 = new String[] { ((ISARuleCategory) child).getDisplayName() };
								CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents1, 40, FONT_SIZE_14,
										RFontAttribute.BOLD(), null, null, null);
							}
						} else if (child instanceof ISARule) {
							if (!((ISARule) child).getChildren().isEmpty()) {
								if (set.contains(child)) {
									final File imageFile = CustomSAPdfUtilities.selectImage(max_severity,
											(ISARule) child);
									String[] contents1 = new String[] { ((ISARule) child).getDisplayName() };
									CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents1, 60,
											FONT_SIZE_12, RFontAttribute.BOLD(), null, imageFile, null);
								}
							}
						} else if (child instanceof ISACodeRuleResult) {
							for (ISASource source : ((ISACodeRuleResult) child).getSourceFiles()) {
								for (ISACodeRuleLineHitInfo lineNum : ((ISACodeRuleResult) child).getLines(source)) {
									String[] contents1 = new String[] { Integer.toString(lineNum.getLine())  };
									// A result can hit several files, so only hits whose source
									// file equals the current file are printed, as bare line
									// numbers at indent 80.
									if (file.equals(source.getSourceFile())) {
										CustomSAPdfUtilities.printRow(report_pdf, cellMargins, cellAlign_row, contents1,
												80, FONT_SIZE_9, RFontAttribute.NORMAL(), null, null, null);
									}
								}
							}
						}
						for (ISATreeItem subChild : child.getChildren()) {
							stk.push(subChild);
						}
					}
				}
			}
		}
	}

	/**
	 * Method to get the maximum severity
	 * 
	 * @param result Input result of analysis
	 * @return maximum severity
	 */
	private static int getMaxSeverity(ISAResult result) {
		// Used when the analysis recorded no severity-level property. A stored value must be an
		// Integer for the cast to succeed.
		int max_severity = 3;
		if (result.getProperty(ANALYSIS_SEVERITY_LEVELS) != null)
			max_severity = (Integer) result.getProperty(ANALYSIS_SEVERITY_LEVELS);
		return max_severity;
	}

	/**
	 * Creates the persistence factory used by the PDF report
	 */
	public PersistenceFactory getPersistenceFactory() {
		// Each getPersistence call returns a new, unopened PersistenceStore. open() builds one
		// through getPersistence and opens it before returning it.
		return new PersistenceFactory() {

			@Override
			public PersistenceUtil open() {
				PersistenceUtil util = getPersistence();
				util.open();
				return util;
			}

			@Override
			public PersistenceUtil getPersistence() {
				return new PersistenceStore();
			}

		};
	}

}
