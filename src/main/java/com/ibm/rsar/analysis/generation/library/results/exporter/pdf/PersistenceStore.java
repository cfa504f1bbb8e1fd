/*
 * Holds the report library's persisted data in memory as byte arrays, kept in two independent maps
 * keyed by long or by String. Writing to an existing key replaces its value, and reading an absent
 * key returns null. open does nothing, so the store can be used right after construction. close
 * empties both maps.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import com.sysalto.report.util.PersistenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * PDF generation helper class
 */
public class PersistenceStore implements PersistenceUtil {

	private HashMap <Long, byte[]> fLongKeyMap;
	private HashMap <String, byte[]> fStringKeyMap;

	public PersistenceStore() {
		this.fLongKeyMap = new HashMap<Long, byte[]>();
		this.fStringKeyMap = new HashMap<String, byte[]>();
	}

	public void writeObject(long key, byte[] obj) {
		fLongKeyMap.put(key, obj);
	}

	public void writeObject(String key, byte[] obj) {
		this.fStringKeyMap.put(key, obj);
	}

	public byte[] readObject(String key) {
		return this.fStringKeyMap.get(key);
	}

	public byte[] readObject(long key) {
		return this.fLongKeyMap.get(key);
	}

	/**
	 * Returns a new list holding only the long keys, sorted ascending; string keys are never
	 * included. For example, keys 7, 2 and 5 come back as 2, 5, 7.
	 */
	public List<Long> getAllKeys() {
		List<Long> result = new ArrayList<Long>();
		result.addAll(this.fLongKeyMap.keySet());
		Collections.sort(result);
		return result;
	}

	@Override
	public void open() {

	}

	public void close() {
		fLongKeyMap.clear();
		fStringKeyMap.clear();
	}
}
