package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

/**
 * An extra interface for {@link CustomSAReportType}
 * 
 */
public interface CounterReportType {
	
	/**
	 * Negates counter flag
	 */
	public void negateCounterFlag();

}
