/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report;

import com.sysalto.report.function.RConsumer2;
import com.sysalto.report.function.RFunction1;
import com.sysalto.report.reportTypes.BoundaryRect;
import com.sysalto.report.reportTypes.LetterFormat;
import com.sysalto.report.reportTypes.RFont;
import com.sysalto.report.reportTypes.ReportCell;
import com.sysalto.report.reportTypes.ReportColor;
import com.sysalto.report.reportTypes.ReportMargin;
import com.sysalto.report.reportTypes.ReportTxt;
import com.sysalto.report.util.PdfFactory;
import com.sysalto.report.util.PersistenceFactory;
import com.sysalto.report.util.PersistenceUtil;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;

import scala.Enumeration;

/**
 * A report laid out page by page, y measured downward from the top of the page. Each finished page
 * is kept in the report's store; render reads the pages back, draws the header and footer on each
 * and writes the PDF.
 */
public class Report {

	/**
	 * One and a half times the default 10-point font.
	 */
	private static final float LINE_HEIGHT = 15f;

	private static final Map<FontName, PDType1Font> FONTS = new EnumMap<>(FontName.class);

	private final String fPath;

	private final LetterFormat fFormat;

	private final PersistenceUtil fStore;

	/**
	 * The font of a text that names none.
	 */
	private final RFont fFont = new ReportTxt("").font(); //$NON-NLS-1$

	private RFunction1<Long, Float> fHeaderSize = page -> 0f;

	private RFunction1<Long, Float> fFooterSize = page -> 0f;

	private RConsumer2<Long, Long> fHeader = (page, count) -> {
	};

	private RConsumer2<Long, Long> fFooter = (page, count) -> {
	};

	/**
	 * What the current page shows, in drawing order.
	 */
	private ArrayList<Item> fItems = new ArrayList<>();

	private long fPage = 1;

	private float fY;

	private Report(String path, LetterFormat format, PersistenceUtil store) {
		fPath = path;
		fFormat = format;
		fStore = store;
	}

	/**
	 * @param orientation only portrait pages are laid out
	 * @param pdfFactory  the PDF writer; this replacement has only PDFBox's
	 */
	public static Report create(String path, Enumeration.Value orientation, PdfFactory pdfFactory,
			LetterFormat format, PersistenceFactory persistenceFactory) {
		return new Report(path, format, persistenceFactory.open());
	}

	/**
	 * @param callback the space kept at the top of page N; no header is drawn where it is 0
	 */
	public void headerSizeCallback(RFunction1<Long, Float> callback) {
		fHeaderSize = callback;
	}

	/**
	 * @param callback the space kept at the bottom of page N; no footer is drawn where it is 0
	 */
	public void footerSizeCallback(RFunction1<Long, Float> callback) {
		fFooterSize = callback;
	}

	/**
	 * @param header draws the header of a page, given its number and the page count
	 */
	public void headerFct(RConsumer2<Long, Long> header) {
		fHeader = header;
	}

	/**
	 * @param footer draws the footer of a page, given its number and the page count
	 */
	public void footerFct(RConsumer2<Long, Long> footer) {
		fFooter = footer;
	}

	public RFont font() {
		return fFont;
	}

	public LetterFormat pageLayout() {
		return fFormat;
	}

	public float lineHeight() {
		return LINE_HEIGHT;
	}

	public float getY() {
		return fY;
	}

	public void setYPosition(float y) {
		fY = y;
	}

	public void nextLine() {
		fY += LINE_HEIGHT;
	}

	public void nextLine(int lines) {
		fY += lines * LINE_HEIGHT;
	}

	/**
	 * @return the lines left above the footer of this page
	 */
	public int lineLeft() {
		return (int) ((fFormat.height() - fFooterSize.apply(fPage) - fY) / LINE_HEIGHT);
	}

	/**
	 * Keeps this page and starts the next one below its header.
	 */
	public void nextPage() {
		savePage();
		fPage++;
		fItems = new ArrayList<>();
		fY = fHeaderSize.apply(fPage);
	}

	/**
	 * Prints a cell at the current y and leaves y alone.
	 */
	public void print(ReportCell cell) {
		fItems.addAll(layout(cell));
	}

	public void print(ReportCell[] cells) {
		for (ReportCell cell : cells) {
			print(cell);
		}
	}

	/**
	 * @return the y of the last line of the tallest cell, printed at the current y
	 */
	public float calculate(ReportCell[] cells) {
		float y = fY;
		for (ReportCell cell : cells) {
			for (Text line : layout(cell)) {
				y = Math.max(y, line.y());
			}
		}
		return y;
	}

	public Shape line() {
		return new Shape(false);
	}

	public Shape rectangle() {
		return new Shape(true);
	}

	/**
	 * Draws an image file with its bottom edge on y.
	 */
	public void drawImage(String path, float x, float y, float width, float height) {
		fItems.add(new Image(path, x, y, width, height));
	}

	/**
	 * Makes a rectangle of the current page a link to a place on another page.
	 */
	public void setLinkToPage(BoundaryRect rect, long page, float left, float top) {
		fItems.add(new Link(rect, page, left, top));
	}

	/**
	 * Writes the PDF and closes the store.
	 */
	public void render() {
		savePage();
		try (PDDocument document = new PDDocument()) {
			List<Long> pages = fStore.getAllKeys();
			Map<String, PDImageXObject> images = new HashMap<>();
			for (int i = 0; i < pages.size(); i++) {
				document.addPage(new PDPage(new PDRectangle(fFormat.width(), fFormat.height())));
			}
			for (long page : pages) {
				fPage = page;
				fItems = readPage(fStore.readObject(page));
				if (fHeaderSize.apply(page) > 0)
					fHeader.apply(page, (long) pages.size());
				if (fFooterSize.apply(page) > 0)
					fFooter.apply(page, (long) pages.size());
				paint(document, (int) page - 1, images);
			}
			document.save(fPath);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			fStore.close();
		}
	}

	/**
	 * A line or a filled rectangle, drawn by draw.
	 */
	public class Shape {

		private final boolean fFilled;

		private float fX1, fY1, fX2, fY2, fRadius, fWidth = 1;

		private Color fColor = Color.BLACK;

		private Shape(boolean filled) {
			fFilled = filled;
		}

		public Shape from(float x, float y) {
			fX1 = x;
			fY1 = y;
			return this;
		}

		/**
		 * @param y a negative y is the y of from
		 */
		public Shape to(float x, float y) {
			fX2 = x;
			fY2 = y < 0 ? fY1 : y;
			return this;
		}

		public Shape color(ReportColor color) {
			fColor = awtColor(color);
			return this;
		}

		public Shape fillColor(ReportColor color) {
			return color(color);
		}

		public Shape width(float width) {
			fWidth = width;
			return this;
		}

		public Shape radius(float radius) {
			fRadius = radius;
			return this;
		}

		public void draw() {
			fItems.add(fFilled ? new Fill(fX1, fY1, fX2, fY2, fRadius, fColor)
					: new Line(fX1, fY1, fX2, fY2, fWidth, fColor));
		}
	}

	private interface Item extends Serializable {
	}

	private record Text(String text, float x, float y, FontName font, float size, Color color) implements Item {
	}

	private record Line(float x1, float y1, float x2, float y2, float width, Color color) implements Item {
	}

	private record Fill(float x1, float y1, float x2, float y2, float radius, Color color) implements Item {
	}

	private record Image(String path, float x, float y, float width, float height) implements Item {
	}

	private record Link(BoundaryRect rect, long page, float left, float top) implements Item {
	}

	/**
	 * @return the lines of a cell printed at the current y
	 */
	private List<Text> layout(ReportCell cell) {
		RFont font = cell.txt().font();
		FontName name = RFontAttribute.helvetica(font.attribute());
		ReportMargin margin = cell.margin();
		float width = margin.right() - margin.left();
		List<Text> lines = new ArrayList<>();
		float y = fY;
		for (String line : wrap(cell.txt().txt(), name, font.size(), width)) {
			float free = width - width(line, name, font.size());
			float x = margin.left();
			if (cell.align() == WrapAlign.WRAP_RIGHT())
				x += free;
			else if (cell.align() == WrapAlign.WRAP_CENTER())
				x += free / 2;
			lines.add(new Text(line, x, y, name, font.size(), awtColor(font.color())));
			y += LINE_HEIGHT;
		}
		return lines;
	}

	/**
	 * Breaks a text into lines between words; a word longer than the width keeps a line of its own.
	 */
	private static List<String> wrap(String text, FontName font, float size, float width) {
		List<String> lines = new ArrayList<>();
		String line = ""; //$NON-NLS-1$
		for (String word : text.split(" ")) { //$NON-NLS-1$
			String longer = line.isEmpty() ? word : line + " " + word; //$NON-NLS-1$
			if (!line.isEmpty() && width(longer, font, size) > width) {
				lines.add(line);
				line = word;
			} else {
				line = longer;
			}
		}
		lines.add(line);
		return lines;
	}

	private static float width(String text, FontName font, float size) {
		try {
			return pdfFont(font).getStringWidth(text) / 1000 * size;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static synchronized PDType1Font pdfFont(FontName font) {
		return FONTS.computeIfAbsent(font, PDType1Font::new);
	}

	private static Color awtColor(ReportColor color) {
		return color == null ? Color.BLACK : new Color(color.r(), color.g(), color.b());
	}

	private void savePage() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(fItems);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		fStore.writeObject(fPage, bytes.toByteArray());
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<Item> readPage(byte[] page) throws IOException {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(page))) {
			return (ArrayList<Item>) in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Draws the current page's items on a page of the document: the filled rectangles first, so
	 * that the text on them shows. Each image file is read into the document once, kept in images.
	 */
	private void paint(PDDocument document, int index, Map<String, PDImageXObject> images) throws IOException {
		PDPage page = document.getPage(index);
		float height = fFormat.height();
		try (PDPageContentStream content = new PDPageContentStream(document, page)) {
			for (Item item : fItems) {
				if (item instanceof Fill fill) {
					content.setNonStrokingColor(fill.color());
					roundedRectangle(content, Math.min(fill.x1(), fill.x2()), height - Math.max(fill.y1(), fill.y2()),
							Math.max(fill.x1(), fill.x2()), height - Math.min(fill.y1(), fill.y2()), fill.radius());
					content.fill();
				}
			}
			for (Item item : fItems) {
				if (item instanceof Line line) {
					content.setStrokingColor(line.color());
					content.setLineWidth(line.width());
					content.moveTo(line.x1(), height - line.y1());
					content.lineTo(line.x2(), height - line.y2());
					content.stroke();
				} else if (item instanceof Text text) {
					content.beginText();
					content.setFont(pdfFont(text.font()), text.size());
					content.setNonStrokingColor(text.color());
					content.newLineAtOffset(text.x(), height - text.y());
					content.showText(text.text());
					content.endText();
				} else if (item instanceof Image image) {
					PDImageXObject xObject = images.get(image.path());
					if (xObject == null) {
						xObject = PDImageXObject.createFromFile(image.path(), document);
						images.put(image.path(), xObject);
					}
					content.drawImage(xObject, image.x(), height - image.y(), image.width(), image.height());
				} else if (item instanceof Link link) {
					PDPageXYZDestination destination = new PDPageXYZDestination();
					destination.setPage(document.getPage((int) link.page() - 1));
					destination.setLeft((int) link.left());
					destination.setTop((int) (height - link.top()));
					PDBorderStyleDictionary border = new PDBorderStyleDictionary();
					border.setWidth(0);
					PDAnnotationLink annotation = new PDAnnotationLink();
					annotation.setBorderStyle(border);
					annotation.setDestination(destination);
					BoundaryRect rect = link.rect();
					annotation.setRectangle(new PDRectangle(rect.left(), height - rect.bottom(),
							rect.right() - rect.left(), rect.bottom() - rect.top()));
					page.getAnnotations().add(annotation);
				}
			}
		}
	}

	/**
	 * Adds the outline of a rectangle with rounded corners to the path.
	 */
	private static void roundedRectangle(PDPageContentStream content, float left, float bottom, float right,
			float top, float radius) throws IOException {
		float r = Math.min(radius, Math.min(right - left, top - bottom) / 2);
		// The control points of a Bezier curve that comes close to a quarter circle.
		float k = r * 0.448f;
		content.moveTo(left + r, bottom);
		content.lineTo(right - r, bottom);
		content.curveTo(right - k, bottom, right, bottom + k, right, bottom + r);
		content.lineTo(right, top - r);
		content.curveTo(right, top - k, right - k, top, right - r, top);
		content.lineTo(left + r, top);
		content.curveTo(left + k, top, left, top - k, left, top - r);
		content.lineTo(left, bottom + r);
		content.curveTo(left, bottom + k, left + k, bottom, left + r, bottom);
		content.closePath();
	}
}
