/*
 * Checks that PersistenceStore keeps Long keys and String keys apart, so the Long 1 and the String
 * "1" hold different bytes. getAllKeys lists only the Long keys, in ascending order, and after
 * close no keys are listed and reads give null.
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class PersistenceStoreTest {

	@Test
	void keepsLongKeysInOrderApartFromStringKeysUntilClosed() {
		PersistenceStore store = new PersistenceStore();
		store.writeObject(3L, new byte[] { 3 });
		store.writeObject(1L, new byte[] { 1 });
		store.writeObject("1", new byte[] { 9 });

		assertEquals(List.of(1L, 3L), store.getAllKeys());
		assertArrayEquals(new byte[] { 1 }, store.readObject(1L));
		assertArrayEquals(new byte[] { 9 }, store.readObject("1"));

		store.close();
		assertEquals(List.of(), store.getAllKeys());
		assertNull(store.readObject("1"));
	}
}
