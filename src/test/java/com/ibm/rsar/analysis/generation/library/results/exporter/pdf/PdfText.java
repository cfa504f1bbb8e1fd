package com.ibm.rsar.analysis.generation.library.results.exporter.pdf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Reads the text of a written PDF back, page by page, and checks it.
 */
public final class PdfText {

	private PdfText() {
	}

	public static List<String> pages(File pdf) throws IOException {
		List<String> pages = new ArrayList<>();
		try (PDDocument document = Loader.loadPDF(pdf)) {
			PDFTextStripper stripper = new PDFTextStripper();
			for (int page = 1; page <= document.getNumberOfPages(); page++) {
				stripper.setStartPage(page);
				stripper.setEndPage(page);
				pages.add(stripper.getText(document));
			}
		}
		return pages;
	}

	/**
	 * Asserts that the texts stand in the given order.
	 */
	public static void assertInOrder(String text, String... expected) {
		int at = -1;
		for (String part : expected) {
			int next = text.indexOf(part, at + 1);
			assertTrue(next > at, part + " out of order in\n" + text);
			at = next;
		}
	}
}
