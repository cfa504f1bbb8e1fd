/*
 * Checks that every public static String field of Labels, Messages and Setttings got its text. A
 * field fails when it is null or holds the placeholder that starts with "NLS missing message".
 */
package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.jupiter.api.Test;

class NlsTextsTest {

	@Test
	void everyFieldHasItsText() throws Exception {
		for (Class<?> texts : new Class<?>[] { Labels.class, Messages.class, Setttings.class }) {
			for (Field field : texts.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
					String text = (String) field.get(null);
					assertFalse(text == null || text.startsWith("NLS missing message"), field.toString());
				}
			}
		}
	}
}
