/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.util;

import java.util.List;

/**
 * A store of byte arrays by number.
 */
public interface PersistenceUtil {

	void open();

	void writeObject(long key, byte[] obj);

	byte[] readObject(long key);

	/**
	 * @return the keys in ascending order
	 */
	List<Long> getAllKeys();

	void close();
}
