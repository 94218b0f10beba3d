/*
 * Runs the app's synchronizer end to end against the StandInServer and the app's own database.
 * Each test starts the server, resets its data and takes the AppComponent from the running
 * application; sync() then runs a sync to completion and collects every status, and the results
 * are read through raw SQL, the DAOs and the repositories. The database is closed after each test,
 * while the server is stopped only once after the class. Tests change the server's JSON files with
 * regular-expression edits, or write rows and the stored last id directly, and then sync again to
 * see which changes arrive.
 */
package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.di.AppComponent;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.core.BaseApplication;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.StandInServer;

/**
 * The sync through the synchronizer of the application's own object graph, against the
 * stand-in server (stubs/server) on a free port, into the app's database and stored models.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncChainTest {

	/**
	 * Id of a product missing from the server data; the resync test inserts it locally and expects
	 * the resync to remove it.
	 */
	private static final UUID REMOVED = UUID.fromString("5c07aa30-4ecd-43e9-bfd0-49cc9041cbd7");
	private static final long APRIL = 1711929600000L; // 2024-04-01, before REMOVED was deleted
	private static final long NEWEST = 1715324400000L; // 2024-05-10T07:00Z, the newest change in the data
	private static final long JUNE = 1717200000000L; // 2024-06-01T00:00Z
	/**
	 * TABLES and FILES are parallel: entry i names a table and the server file that feeds it, and
	 * counts() reports the tables in this order.
	 */
	private static final String[] TABLES = {"Product", "Family", "Market", "Category", "Document", "ProductDocument",
			"MarketCategory", "ProductCategory"};
	private static final String[] FILES = {"products", "families", "markets", "categories", "documents", "productDocuments",
			"marketCategories", "productCategories"};

	private AppComponent component;

	@Before
	public void startServer() throws Exception {
		StandInServer.start();
		StandInServer.resetData();
		component = (AppComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).m();
	}

	@After
	public void closeDatabase() {
		// Closed after each test, while the server runs on until the class ends.
		component.databaseProvider.get().close();
	}

	@AfterClass
	public static void stopServer() {
		StandInServer.stop();
	}

	private List<SyncStatus> sync() {
		// toList gathers every status the sync emits, so a resync shows as two entries; an error
		// surfaces as a RuntimeException from blockingGet.
		return component.synchronizerProvider.get().sync(false).toList().blockingGet();
	}

	private List<Product> products() {
		return (List<Product>) component.productDaoProvider.get().getAllProducts().blockingFirst();
	}

	/** The first column of the query's rows. */
	private List<String> column(String sql) {
		List<String> rows = new ArrayList<>();
		// Reads the first column as text, so COUNT(*) arrives as a string that counts() parses.
		try (Cursor cursor = component.databaseProvider.get().h().getReadableDatabase().query(sql)) {
			while (cursor.moveToNext()) {
				rows.add(cursor.getString(0));
			}
		}
		return rows;
	}

	/** The number of rows of each synced table. */
	private List<Integer> counts() {
		List<Integer> counts = new ArrayList<>();
		for (String table : TABLES) {
			// COUNT(*) gives one row, whose text is parsed back to an Integer.
			counts.add(Integer.valueOf(column("SELECT COUNT(*) FROM " + table).get(0)));
		}
		return counts;
	}

	private static void edit(String file, String regex, String replacement) throws Exception {
		Path path = StandInServer.data.resolve(file);
		// replaceFirst changes only the first match in the file, which is how the second test
		// deletes exactly one record per file.
		Files.writeString(path, Files.readString(path).replaceFirst(regex, replacement));
	}

	@Test
	public void aFullSyncFillsEveryTableAndTheStoredModels() throws Exception {
		assertEquals(Arrays.asList(SyncStatus.COMPLETED), sync());
		// Row counts in TABLES order, for example 8 products and 55 links between products and
		// documents.
		assertEquals(Arrays.asList(8, 3, 3, 12, 45, 55, 6, 21), counts());
		assertEquals("+4930555010", component.modelStoreProvider.get().get().blockingFirst().phone);
		assertTrue(((String) component.staticContentRepositoryProvider.get().observeContent(StaticContentType.IMPRINT)
				.blockingFirst()).length() > 0);
		assertEquals(2, component.additivesRepositoryProvider.get().getProductList().blockingFirst().size());
		// After a full sync the stored last id equals the newest change time found in the data.
		assertEquals(Long.valueOf(NEWEST), component.repositoryProvider.get().getLastId());
	}

	@Test
	public void aSecondSyncSendsSinceAndAppliesOnlyTheChangeAndTheDeletions() throws Exception {
		sync();
		// Overwriting every label locally shows which markets the next sync writes again, since
		// those get the server's label back.
		component.databaseProvider.get().h().getWritableDatabase().execSQL("UPDATE Market SET label = 'kept'");
		edit("products.json", "(?s)\"AG-W 120\",(.*?)\"modified\": \"[^\"]*\"", "\"AG-W 121\",$1\"modified\": \"2024-06-01T00:00:00Z\"");
		for (String file : FILES) { // the first record of each goes
			// Inserts a deleted time right after the first id in each file, so every table should
			// lose exactly one row.
			edit(file + ".json", "(\"id\": \"[^\"]*\",)", "$1 \"deleted\": \"2024-06-01T00:00:00Z\",");
		}

		assertEquals(Arrays.asList(SyncStatus.COMPLETED), sync());
		assertTrue(products().stream().anyMatch(p -> p.name.equals("AG-W 121")));
		// Each count is one below the full sync's: 8 products become 7, 55 links become 54, and so
		// on.
		assertEquals(Arrays.asList(7, 2, 2, 11, 44, 54, 5, 20), counts());
		// the other markets, unchanged on the server, were not sent again
		assertEquals(Arrays.asList("kept", "kept"), column("SELECT label FROM Market"));
		// The last id moves forward to the time written into the edits.
		assertEquals(Long.valueOf(JUNE), component.repositoryProvider.get().getLastId());
	}

	@Test
	public void aSyncAgainstAStoppedServerFailsWithoutTouchingTheData() {
		sync();
		StandInServer.stop();
		// With the server down the sync errors; counts and last id stay as after the first sync,
		// so a failed sync writes nothing.
		assertThrows(RuntimeException.class, this::sync);
		assertEquals(Arrays.asList(8, 3, 3, 12, 45, 55, 6, 21), counts());
		assertEquals(Long.valueOf(NEWEST), component.repositoryProvider.get().getLastId());
	}

	@Test
	public void dataOfAnOlderResyncVersionIsResyncedAndAnotherLanguageSyncsEverythingTranslated() {
		app.sync3.ModelPersistenceRepository persistence = component.repositoryProvider.get();
		// A local product the server lacks, together with a last id older than its removal, makes
		// the sync report RESYNC_REQUIRED and then complete a full resync that drops it.
		component.databaseProvider.get().h().getWritableDatabase().execSQL("INSERT INTO Product (id, name, description, "
				+ "productGroup, shelfLife, new) VALUES ('" + REMOVED + "', 'AG-D 200', 'd', 'g', 12, 0)");
		persistence.setLastId(APRIL);
		assertEquals(Arrays.asList(SyncStatus.RESYNC_REQUIRED, SyncStatus.COMPLETED), sync());
		assertEquals(8, products().size());
		assertFalse(products().stream().anyMatch(p -> p.id.equals(REMOVED)));
		// After the resync nothing is pending, and the language the data was synced in is stored
		// under synced_language.
		assertFalse(persistence.hasPendingChanges());
		assertEquals("en", component.sharedPreferencesProvider.get().getString("synced_language", null));

		// The app's language comes from the stored setting here.
		component.sharedPreferencesProvider.get().edit().putString("app_language", "de").commit();
		// A changed language syncs everything again in that language: product groups come back
		// translated and synced_language follows.
		assertEquals(Arrays.asList(SyncStatus.COMPLETED), sync());
		assertTrue(products().stream().anyMatch(p -> p.productGroup.equals("Netz- und Dispergieradditiv")));
		assertEquals("de", component.sharedPreferencesProvider.get().getString("synced_language", null));
	}
}
