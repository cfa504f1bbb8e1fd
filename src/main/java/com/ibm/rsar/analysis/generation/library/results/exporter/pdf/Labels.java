/*
 * Declares the translated label strings used by the PDF report, covering section titles, section
 * descriptions, rule severities and analysis result captions. The static initializer uses Eclipse
 * NLS to load the properties bundle named by BUNDLE_NAME, matching keys to these public static
 * String fields by name and filling each field once, when the class loads. Other code then reads
 * the fields directly. No instances are ever created.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import org.eclipse.osgi.util.NLS;

/**
 * Translatable labels for the PDF report
 */
@SuppressWarnings("nls")
public class Labels extends NLS {
	
	/**
	 * NLS resolves this base name to a labels.properties file in this package, plus any
	 * locale-specific variants, on the classpath.
	 */
	private static final String BUNDLE_NAME = "com.ibm.rsar.analysis.generation.library.results.exporter.pdf.labels";
    
	/**
	 * Each field's name is also its property key, so renaming a field without renaming the key in
	 * the bundle leaves that label unfilled.
	 */
	public static String lblDate;
	public static String lblPage;
	public static String lblOf;
	
	
	/**
	 * Translatable labels for the different report' sub-sections displayed in PDF
	 */
	public static String lblBackToSummary;
	/**
	 * The Excl variants are separate keys from lblAllMetricsByCategory, so each gets its own
	 * translated text in the bundle.
	 */
	public static String lblAllMetricsByCategory;
	public static String lblAllMetricsByCategoryExclMethod;
	public static String lblAllMetricsByCategoryExclClass;
	public static String lblAllMetricsByCategoryExclThreshold;
	public static String lblCobolMetrics;
	public static String lblPLIMetrics;
	public static String lblCodeReviewResults;
	public static String lblCobolCodeReviewResults;
	public static String lblPLICodeReviewResults;
	public static String lblCodeReviewIgnoredResults;
	public static String lblCodeReviewSeveritySummary;
	public static String lblCodeReviewSeverityCategory;
	public static String lblAnalysisSummary;
	public static String lblExecutedRules;
	public static String lblScannedResources;
	public static String lblHistoryAnalysisStructure; 
	public static String lblHistoryAnalysisComplexity; 
	public static String lblHistoryAnalysisQuality; 
	public static String lblXMLFileReviewResults;
	public static String lblXMLFileReviewIgnoredResults;
	public static String lblXMLFileReviewSeveritySummary;
	public static String lblXMLFileReviewSeverityCategory;
	public static String lblArchitecturalDiscoveryComplete;
	
	/**
	 * Translatable labels for the sub-sections description displayed in PDF
	 */
	public static String lblAllMetricsByCategoryDescription;
	/**
	 * Each description field is named after its section label with a Description suffix.
	 * lblBackToSummary and the three lblHistoryAnalysis labels have no description counterpart.
	 */
	public static String lblAllMetricsByCategoryExclMethodDescription;
	public static String lblAllMetricsByCategoryExclClassDescription;
	public static String lblAllMetricsByCategoryExclThresholdDescription;
	public static String lblCobolMetricsDescription;
	public static String lblPLIMetricsDescription;
	public static String lblCodeReviewResultsDescription;
	public static String lblCobolCodeReviewResultsDescription;
	public static String lblPLICodeReviewResultsDescription;
	public static String lblCodeReviewIgnoredResultsDescription;
	public static String lblCodeReviewSeveritySummaryDescription;
	public static String lblCodeReviewSeverityCategoryDescription;
	public static String lblAnalysisSummaryDescription;
	public static String lblExecutedRulesDescription;
	public static String lblScannedResourcesDescription;
	public static String lblXMLFileReviewResultsDescription;
	public static String lblXMLFileReviewIgnoredResultsDescription;
	public static String lblXMLFileReviewSeveritySummaryDescription;
	public static String lblXMLFileReviewSeverityCategoryDescription;
	public static String lblArchitecturalDiscoveryCompleteDescription;
	
	
	/**
	 * Translatable labels for RuleResults severities
	 */
	public static String lblSeverityLevelInfo;
	/**
	 * Eight severity labels are declared; together with lblSeverityLevelInfo above, each needs a
	 * matching key in the bundle.
	 */
	public static String lblSeverityLevelMinor;
	public static String lblSeverityLevelMajor;
	public static String lblSeverityLevelCritical;
	public static String lblSeverityLevelBlocker;
	public static String lblSeverityLevelRecommendation;
	public static String lblSeverityLevelWarning;
	public static String lblSeverityLevelSevere;
	
	
	/**
	 * Translatable labels for Analysis results
	 */
	public static String lblExecutedRulesReport;
	/**
	 * These fields name report captions rather than sections, so they have no Description
	 * partners.
	 */
	public static String lblScanResourceReport;
	public static String lblViolationsByRule;
	public static String lblViolationsByFile;
	public static String lblAnalysisID;
	public static String lblFilesScanned;
	public static String lblViolationsFound;
	

	
	static {
        // initializes resource bundle for this application 
        NLS.initializeMessages(BUNDLE_NAME, Labels.class);
    }

	
	// private constructor
	private Labels() {
	}

}
