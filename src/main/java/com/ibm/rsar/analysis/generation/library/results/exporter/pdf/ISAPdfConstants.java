/*
 * Holds the constants shared by the PDF report code: colors, font sizes, page geometry, icon
 * resource names and format strings, all implicitly public static final as interface fields.
 * CustomSAPdfUtilities implements this interface so its drawing code can use them unqualified. For
 * example, getFont pairs TEXTWHITECOLOR with severities 3 and 4, whose backgrounds from getBgColor
 * are RED_BG_COLOR and DARKRED_BG_COLOR. Positions are absolute coordinates, so the title, header
 * and footer margins are tied to one another.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import com.sysalto.report.reportTypes.ReportColor;
import com.sysalto.report.reportTypes.ReportMargin;

public interface ISAPdfConstants
{

  /**
   * Each color takes three 0 to 255 channel values and a final 1; getBgColor maps severity 1 to
   * yellow, 2 to orange, 3 to red and 4 to dark red.
   */
  ReportColor TEXTBLACKCOLOR         = new ReportColor ( 0, 0, 0, 1 );
  ReportColor TEXTWHITECOLOR         = new ReportColor ( 255, 255, 255, 1 );
  ReportColor RED_BG_COLOR           = new ReportColor ( 255, 0, 0, 1 );
  ReportColor DARKRED_BG_COLOR       = new ReportColor ( 153, 0, 0, 1 );
  ReportColor YELLOW_BG_COLOR        = new ReportColor ( 255, 255, 51, 1 );
  ReportColor ORANGE_BG_COLOR        = new ReportColor ( 255, 178, 102, 1 );
  ReportColor GREY_BG_COLOR          = new ReportColor ( 224, 224, 224, 1 );
  ReportColor HEADER_BUTTON_COLOR    = new ReportColor ( 128, 128, 128, 1 );
  ReportColor GREEN_COLOR            = new ReportColor ( 0, 255, 0, 1 );
  ReportColor PURPLE_COLOR           = new ReportColor ( 127, 0, 255, 1 );
  ReportColor YELLOW_COLOR           = new ReportColor ( 255, 255, 0, 1 );
  ReportColor BLUE_COLOR             = new ReportColor ( 0, 255, 255, 1 );
  ReportColor DARKBLUE_COLOR         = new ReportColor ( 0, 102, 102, 1 );

  int         FONT_SIZE_14           = 14;
  int         FONT_SIZE_13           = 13;
  int         FONT_SIZE_12           = 12;
  int         FONT_SIZE_11           = 11;
  int         FONT_SIZE_10           = 10;
  int         FONT_SIZE_9            = 9;

  float       INDENT                 = 20f;
  float       PAGE_WIDTH             = 612f;
  float       PAGE_HEIGHT            = 792f;
  float       LINE_HEIGHT            = 15f;
  float       LINE_SIZE              = 1f;
  /**
   * This is the left edge of table rows, the title and the footer; PAGE_WIDTH minus it gives 612 -
   * 40 = 572, the value of FOOTER_X_POSITION and HEADER_RECTANGLE_TO_X_POSITION.
   */
  float       PAGE_LEFT_RIGHT_MARGIN = 40f;
  float       PAGE_FOOTER_HEADER_CALLBACK_SIZE         = 50f;
  /**
   * The header size callback returns this value for page 1 and 50 for later pages, so the first
   * page reserves no header space; the footer reserves 50 on every page.
   */
  float       PAGE_1_HEADER_CALLBACK_SIZE         = 0f;
  int         PAGE_TITLE_FONT_SIZE   = 15;

  /**
   * EMPTY_4_SPACE separates the footer date label from the date; EMPTY_1_SPACE builds the page
   * text, so currentPage 3 and maxPage 7 give lblPage 3 lblOf 7.
   */
  String      EMPTY_4_SPACE          = "    ";         //$NON-NLS-1$
  String      EMPTY_1_SPACE          = " ";            //$NON-NLS-1$

  /**
   * Icon names are read under /images/ on the classpath and copied to temp files when
   * CustomSAPdfUtilities loads; a missing resource leaves that icon null, so printRow draws no
   * image for rows that select it.
   */
  String      IMAGE_RULE             = "analysisrule_obj.gif"; //$NON-NLS-1$
  String      IMAGE_CLASS            = "class_obj.gif";  //$NON-NLS-1$
  String      IMAGE_PACKAGE          = "package_obj.gif"; //$NON-NLS-1$
  String      IMAGE_METHOD_PUB       = "methpub_obj.gif";//$NON-NLS-1$
  String      IMAGE_METHOD_PRO       = "methpro_obj.gif";//$NON-NLS-1$
  String      IMAGE_METHOD_PRI       = "methpri_obj.gif";//$NON-NLS-1$
  String      IMAGE_METHOD_DEF       = "methdef_obj.gif";//$NON-NLS-1$
  String      IMAGE_RULE_INFO        = "ruleinfo_obj.gif";//$NON-NLS-1$
  String      IMAGE_RULE_MINOR       = "ruleminor_obj.gif";//$NON-NLS-1$
  String      IMAGE_RULE_MAJOR       = "rulemajor_obj.gif";//$NON-NLS-1$
  String      IMAGE_RULE_RECOMMENDATION        = "rulercmdation_obj.gif";    //$NON-NLS-1$
  String      IMAGE_RULE_WARNING       = "rulewarn_obj.gif";   //$NON-NLS-1$
  String      IMAGE_RULE_SEVERE        = "rulesevere_obj.gif";//$NON-NLS-1$
  String      IMAGE_RULE_CRITICAL    = "rulecritical_obj.gif";//$NON-NLS-1$
  String      IMAGE_RULE_BLOCKER     = "ruleblocker_obj.gif";//$NON-NLS-1$

  String      JPG                    = "jpg"; //$NON-NLS-1$
  String      IMAGE_FORMAT           = ".jpg"; //$NON-NLS-1$
  String      FONT                   = "Arial"; //$NON-NLS-1$
  /**
   * HH is the 24-hour clock, so AM and PM stamps of the same hour and minute differ. The
   * footer uses its own yyyy-MM-dd pattern, not this one.
   */
  String      DATE_FORMAT            = "yyyyMMdd_HHmmss";        //$NON-NLS-1$
  /**
   * The footer moves to FOOTER_Y_POSITION, draws its line from x 40 to 572, then prints the date
   * within 40..200 and the page number right-aligned ending at 572.
   */
  int         FOOTER_FONT_SIZE         = 9;
  float       FOOTER_Y_POSITION         = 747f;
  float       FOOTER_X_POSITION     = 572f;
  float       FOOTER_DATE_WIDTH     = 200f;
  float       HEADER_RECTANGLE_WIDTH     = 100f;
  /**
   * 472..572 gives the 100-wide header button, matching HEADER_RECTANGLE_WIDTH.
   */
  float       HEADER_RECTANGLE_FROM_X_POSITION     = 472f;
  float       HEADER_RECTANGLE_TO_X_POSITION     = 572f;

  /**
   * HEADER_RECTANGLE_MARGIN holds the centered link-back cell, whose bounds become the link to
   * page 1; the filled button spans the same 472..572 range, one line above and below the cursor.
   */
  ReportMargin HEADER_TITLE_MARGIN = new ReportMargin(PAGE_LEFT_RIGHT_MARGIN, FOOTER_X_POSITION);
  ReportMargin FOOTER_DATE_MARGIN = new ReportMargin ( PAGE_LEFT_RIGHT_MARGIN, 200.0f );
  ReportMargin FOOTER_PAGENUM_MARGIN = new ReportMargin ( 0.0f, FOOTER_X_POSITION );
  ReportMargin HEADER_RECTANGLE_MARGIN = new ReportMargin ( HEADER_RECTANGLE_FROM_X_POSITION, HEADER_RECTANGLE_TO_X_POSITION );
  
  String ANALYSIS_SEVERITY_LEVELS = "com.ibm.rsaz.analysis.core.analysisSeverityLevels";
  

}
