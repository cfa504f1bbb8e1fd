/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.util;

/**
 * Hands out the store in which a report keeps its finished pages.
 */
public interface PersistenceFactory {

	/**
	 * @return an open store
	 */
	PersistenceUtil open();

	PersistenceUtil getPersistence();
}
