/*
 * Replaces PdfRenderer in tests that list it in @Config. The constructor reads the whole file and
 * collects each page object's width and height with PAGE. openPage then builds a real Page object
 * whose ShadowPage receives the index and that size. ShadowPage reports the size and, on render,
 * paints the bitmap and appends the index to the static rendered list, which tests clear and
 * compare.
 */
package de.miritra.byk.additiveguide.documents;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Android's PDF renderer is native code that Robolectric does not have: this stand-in reads the
 * page objects of a plain PDF (their MediaBox) and draws each page as a white sheet with its number,
 * so a test sees which page the viewer shows. It leaves the file descriptor open (closing one needs
 * java.io opened to Robolectric).
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

	/**
	 * Matches "/Type /Page" but not "/Pages", then anything up to the first ">" before a MediaBox
	 * starting at 0 0. For "/Type /Page /Parent 2 0 R /MediaBox [0 0 842 595]" the groups are 842
	 * and 595; a MediaBox placed before /Type or not at the origin is not counted.
	 */
	private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)[^>]*?/MediaBox\\s*\\[\\s*0\\s+0\\s+(\\d+)\\s+(\\d+)\\s*\\]");

	/** The index of each page rendered, in order, by any renderer. */
	public static final List<Integer> rendered = new ArrayList<>();

	@RealObject
	private PdfRenderer realRenderer;
	/**
	 * One {width, height} pair per page object, in file order, so the position in the list is the
	 * page index.
	 */
	private final List<int[]> pages = new ArrayList<>();
	public boolean closed;

	@Implementation
	protected void __constructor__(ParcelFileDescriptor input) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		FileInputStream in = new FileInputStream(input.getFileDescriptor());
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		// ISO_8859_1 maps every byte to one char, so binary content cannot break the decoding.
		String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
		// A file that does not start with "%PDF" makes the constructor throw IOException.
		if (!text.startsWith("%PDF")) {
			throw new IOException("not a PDF");
		}
		Matcher m = PAGE.matcher(text);
		while (m.find()) {
			pages.add(new int[] {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))});
		}
	}

	@Implementation
	protected int getPageCount() {
		return pages.size();
	}

	@Implementation
	protected PdfRenderer.Page openPage(int index) {
		// Page has no public constructor, so it is made by reflection; its shadowed constructor is
		// empty and leaves index and size to be set here.
		PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
				ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
		ShadowPage shadow = Shadow.extract(page);
		shadow.index = index;
		// pages.get throws IndexOutOfBoundsException for an index at or past getPageCount().
		shadow.size = pages.get(index);
		return page;
	}

	@Implementation
	protected void close() {
		closed = true;
	}

	@Implements(PdfRenderer.Page.class)
	public static class ShadowPage {
		int index;
		int[] size;

		@Implementation
		protected void __constructor__(PdfRenderer renderer, int index) {
		}

		@Implementation
		protected int getWidth() {
			return size[0];
		}

		@Implementation
		protected int getHeight() {
			return size[1];
		}

		@Implementation
		protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
			// The index is recorded before drawing, in call order, which lets tests check both
			// which pages were drawn and how often.
			rendered.add(index);
			Canvas canvas = new Canvas(destination);
			canvas.drawColor(Color.WHITE);
			Paint paint = new Paint();
			// The text is a tenth of the bitmap width high and sits a tenth of the width in and a
			// fifth of the height down; for 842 wide that is 84.2 px.
			paint.setTextSize(destination.getWidth() / 10f);
			canvas.drawText("Page " + (index + 1), destination.getWidth() / 10f, destination.getHeight() / 5f, paint);
		}

		@Implementation
		protected void close() {
		}
	}
}
