/*
 * Hosts OpenDocumentFragment in a plain AppCompatActivity, with the document id as its Mavericks
 * arguments. PdfRenderer is replaced by ShadowPdfRenderer, so page count and size come from
 * MediaBox entries in the file. One test writes a two-page PDF into the documents folder and steps
 * through it with the next-page control. The other opens an id that has no file. Loading finishes
 * asynchronously, so both tests wait with DocumentsTestData.await before asserting.
 */
package de.miritra.byk.additiveguide.documents;

import static de.miritra.byk.additiveguide.documents.DocumentsTestData.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.mvrx.MavericksExtensionsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The document viewer shows the pages of a document in the app's files, with its view model from
 * the app's object graph (the product page test opens a downloaded one through the navigation graph).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class OpenDocumentFragmentTest {

	@Before
	public void setUp() {
		// rendered is static and shared by every renderer, so it must be emptied, or the final
		// order check would include pages from earlier tests.
		ShadowPdfRenderer.rendered.clear();
	}

	private OpenDocumentFragment open(UUID id) {
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		OpenDocumentFragment fragment = new OpenDocumentFragment();
		// The UUID becomes the fragment's Mavericks argument, from which the viewer finds the
		// document.
		fragment.setArguments(MavericksExtensionsKt.asMavericksArgs(id));
		// commitNow attaches the fragment synchronously, so its binding exists when this returns.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return fragment;
	}

	@Test
	public void theNextPageControlGoesOnUntilTheLastPage() throws Exception {
		UUID id = UUID.randomUUID();
		File file = new File(DocumentsTestData.documentsDirectory(RuntimeEnvironment.getApplication()), id + ".pdf");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The first page object is 595 by 842 (portrait) and the second 842 by 595
			// (landscape); ISO_8859_1 matches how the shadow decodes the bytes.
			out.write(("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
					+ "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
					+ "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
					+ "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 842 595] >> endobj\n"
					+ "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
		}
		OpenDocumentFragment viewer = open(id);
		// The page label appears only once the file has been opened and the first page drawn.
		await(() -> viewer.binding.pageNumber.getText().toString().equals("Page 1 of 2"));
		assertTrue(viewer.binding.nextPage.isEnabled());
		viewer.binding.nextPage.performClick();
		// The label is checked right after the click without waiting, so moving to the next page
		// is expected to update at once.
		assertEquals("Page 2 of 2", viewer.binding.pageNumber.getText().toString());
		assertEquals(1, viewer.currentPageIndex);
		assertFalse(viewer.binding.nextPage.isEnabled());
		// The second page is landscape: its picture is wider than high.
		BitmapDrawable picture = (BitmapDrawable) viewer.binding.page.getDrawable();
		assertNotNull(picture);
		assertTrue(picture.getBitmap().getWidth() > picture.getBitmap().getHeight());
		// There is no page after the last one.
		viewer.showPage(2);
		assertEquals(1, viewer.currentPageIndex);
		assertEquals(Arrays.asList(0, 1), ShadowPdfRenderer.rendered);
	}

	@Test
	public void aMissingFileSaysTheDocumentCannotBeOpened() throws Exception {
		// No file is written for this random id, so opening it must fail.
		OpenDocumentFragment viewer = open(UUID.randomUUID());
		await(() -> viewer.binding.pageNumber.getText().toString().equals("The document could not be opened."));
		assertFalse(viewer.binding.nextPage.isEnabled());
	}
}
