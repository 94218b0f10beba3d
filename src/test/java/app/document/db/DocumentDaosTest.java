/*
 * Seeds an in-memory Room database with four documents, three German and one English, all dated
 * 2000 and all linked to one product. It then drives the document DAO, the download table and the
 * download queue against that data. A download keeps its own copy of the document with its own
 * date, and a download dated before its document counts as outdated. The queue test follows
 * progress as entries are marked, removed and cleared.
 */
package app.document.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import de.miritra.byk.additiveguide.documents.Document;
import de.miritra.byk.additiveguide.documents.ProductDocument;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The document, download and queue DAOs against the app's tables in an in-memory database. */
@RunWith(RobolectricTestRunner.class)
public class DocumentDaosTest {

	private final UUID product = UUID.randomUUID();
	/**
	 * Downloads dated 1000 below are older than these documents and so outdated; those dated 2000
	 * are current.
	 */
	private final Document tdsDe = document("de", DocumentType.TECHNICAL_DATA_SHEET, 2000);
	private final Document briefDe = document("de", DocumentType.BRIEF, 2000);
	private final Document sdsDe = document("de", DocumentType.SAFETY_DATA_SHEET, 2000);
	private final Document tdsEn = document("en", DocumentType.TECHNICAL_DATA_SHEET, 2000);

	private AppDatabase db;
	private DocumentDaoImpl documents;
	private ProductDocumentDaoImpl productDocuments;
	private DownloadDatabase downloads;
	private DocumentDatabase queue;

	private static Document document(String language, DocumentType type, long lastChange) {
		return new Document(UUID.randomUUID(), language, "DE", type, ApplicationType.ALL_APPLICATIONS, new Date(lastChange));
	}

	@Before
	public void setUp() {
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
		documents = new DocumentDaoImpl(db);
		productDocuments = new ProductDocumentDaoImpl(db);
		downloads = new DownloadDatabase(db);
		queue = new DocumentDatabase(db);
		documents.replaceModels(Arrays.asList(tdsDe, briefDe, sdsDe, tdsEn));
		List<ProductDocument> links = new ArrayList<>();
		for (Document d : Arrays.asList(tdsDe, briefDe, sdsDe, tdsEn)) {
			links.add(new ProductDocument(UUID.randomUUID(), product, d.id));
		}
		productDocuments.replaceModels(links);
	}

	@After
	public void tearDown() {
		db.close();
	}

	private static DocumentDownload downloadOf(Document document, long lastChange) {
		// Copies the document with only the date changed, so the download keeps id, language and
		// type but carries the date that the outdated checks compare.
		return new DocumentDownload(new Document(document.id, document.language, document.country, document.type,
				document.subType, new Date(lastChange)));
	}

	@Test
	public void downloadsAndLanguages() {
		downloads.insert(downloadOf(tdsDe, 1000)).blockingAwait();
		downloads.insert(downloadOf(briefDe, 2000)).blockingAwait();
		downloads.insert(downloadOf(sdsDe, 1000)).blockingAwait();

		List<DocumentLanguage> languages = (List<DocumentLanguage>) documents.loadLanguages(DocumentType.SAFETY_DATA_SHEET).blockingFirst();
		assertEquals(2, languages.size());
		DocumentLanguage de = languages.get(0);
		assertEquals("de", de.code);
		assertEquals(1, de.updatesAvailable);
		assertEquals(2, de.downloadedDocuments);
		assertEquals(2, de.totalDocuments);
		assertEquals("Deutsch", de.name);

		// With no type given, both downloads dated 1000, tdsDe and sdsDe, are outdated, while
		// briefDe, downloaded at 2000, is not. Comparing sets makes row order irrelevant.
		assertEquals(new java.util.HashSet<>(Arrays.asList(tdsDe.id, sdsDe.id)), new java.util.HashSet<>((List<UUID>) documents.loadOutdatedIds().blockingGet()));
		// tdsEn is the only English document and has no download.
		assertEquals(Collections.singletonList(tdsEn.id), documents.loadNotDownloadedIds("en", DocumentType.SAFETY_DATA_SHEET).blockingGet());
		// With the safety-data-sheet type given, sdsDe drops out, leaving one outdated document,
		// tdsDe, in both the count and the product's list.
		assertEquals(1, documents.loadOutdatedCount(DocumentType.SAFETY_DATA_SHEET).blockingFirst());
		assertEquals(Collections.singletonList(tdsDe.id),
				documents.loadOutdatedIds(Collections.singletonList(product), DocumentType.SAFETY_DATA_SHEET).blockingFirst());
		List<DocumentStatus> statuses = (List<DocumentStatus>) documents.loadStatuses(DocumentType.TECHNICAL_DATA_SHEET, product).blockingFirst();
		assertEquals(2, statuses.size());
		// Either technical data sheet may come first, since the expected id is picked from the
		// actual one.
		assertEquals(tdsDe.id.equals(statuses.get(0).id) ? tdsDe.id : tdsEn.id, statuses.get(0).id);
		// The stored document comes back equal, date included.
		assertEquals(tdsDe, documents.observeById(tdsDe.id).blockingGet());

		// The downloads of one language and of one type, and their deletion.
		List<UUID> de2 = (List<UUID>) downloads.loadIdsByLanguage("de").blockingGet();
		// All three German downloads are present before any deletion.
		assertEquals(3, de2.size());
		assertEquals(Collections.singletonList(sdsDe.id), downloads.loadIdsByType(DocumentType.SAFETY_DATA_SHEET).blockingGet());
		// Deleting by type removes only sdsDe's download, leaving two German rows.
		downloads.deleteByType(DocumentType.SAFETY_DATA_SHEET).blockingAwait();
		assertEquals(2, ((List<?>) downloads.loadIdsByLanguage("de").blockingGet()).size());

		// A download whose document is gone is an orphan.
		documents.deleteByUuids(Collections.singletonList(briefDe.id));
		// briefDe's download row outlives its deleted document, so it is the only one reported.
		assertEquals(Collections.singletonList(briefDe.id), downloads.loadOrphanIds().blockingGet());
		downloads.deleteByIds(Collections.singletonList(briefDe.id));
		// deleteByIds takes effect without blockingAwait; afterwards no orphan remains.
		assertTrue(((List<?>) downloads.loadOrphanIds().blockingGet()).isEmpty());
		downloads.deleteByLanguage("de").blockingAwait();
		assertTrue(((List<?>) downloads.loadIdsByLanguage("de").blockingGet()).isEmpty());
		downloads.insert(downloadOf(tdsEn, 1000)).blockingAwait();
		// clear() empties the table, as the new English download is gone afterwards.
		downloads.clear();
		assertTrue(((List<?>) downloads.loadIdsByLanguage("en").blockingGet()).isEmpty());
	}

	@Test
	public void queue() {
		ArrayList<QueuedDocumentDownload> entries = new ArrayList<>();
		entries.add(new QueuedDocumentDownload(tdsDe.id));
		entries.add(new QueuedDocumentDownload(tdsEn.id));
		queue.insertAll(entries).blockingAwait();
		// Queueing a queued document again changes nothing.
		ArrayList<QueuedDocumentDownload> again = new ArrayList<>();
		again.add(new QueuedDocumentDownload(tdsDe.id));
		queue.insertAll(again).blockingAwait();

		// The queue yields the documents in insertion order, with tdsDe only once despite the
		// second insert.
		assertEquals(Arrays.asList(tdsDe, tdsEn), queue.observeQueue().blockingFirst());
		// Progress reads done, then total: none done out of two.
		assertEquals(new QueueProgress(0, 2), queue.observeProgress().blockingFirst());

		// tdsDe leaves the pending queue but still counts as done: one out of two.
		queue.markDownloaded(tdsDe.id).blockingAwait();
		assertEquals(Collections.singletonList(tdsEn), queue.observeQueue().blockingFirst());
		assertEquals(new QueueProgress(1, 2), queue.observeProgress().blockingFirst());

		// Deleting English entries removes the pending tdsEn, leaving one done out of one.
		queue.deleteByLanguage("en").blockingAwait();
		assertEquals(new QueueProgress(1, 1), queue.observeProgress().blockingFirst());
		// Dropping the done entry takes both counts to zero.
		queue.removeCompleted().blockingAwait();
		assertEquals(new QueueProgress(0, 0), queue.observeProgress().blockingFirst());

		queue.insertAll(entries).blockingAwait();
		// After both entries are added again, clearQueue empties the queue.
		queue.clearQueue().blockingAwait();
		assertTrue(((List<?>) queue.observeQueue().blockingFirst()).isEmpty());
	}
}
