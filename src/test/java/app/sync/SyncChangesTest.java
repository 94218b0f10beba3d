package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.sync2.DiffEntry;
import app.sync2.SyncSnapshot;
import app.sync2.TypedValue2;
import app.sync3.PreferenceModelRepository;
import app.sync3.SyncManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.documents.Document;
import de.miritra.byk.additiveguide.documents.ProductDocument;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;
import de.miritra.byk.additiveguide.markets.MarketCategory;
import de.miritra.byk.additiveguide.markets.ProductCategory;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import json.UuidJsonAdapter;

import kotlin.reflect.KClass;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import store.ModelStoreImpl;

import testing.StandInServer;

/**
 * The stand-in server's changes (stubs/server, started on a free port) fetched through ChangesService
 * and the app's Moshi adapters, and written through the sync persistence (app/sync3) into the
 * in-memory AppDatabase and the model store, the way the applying function writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncChangesTest {

	private static final UUID REMOVED = UUID.fromString("5c07aa30-4ecd-43e9-bfd0-49cc9041cbd7");
	private static final long APRIL = 1711929600000L; // 2024-04-01, before REMOVED was deleted
	private static final long NEWEST = 1715324400000L; // 2024-05-10T07:00Z, the newest change

	private static String baseUrl;

	@BeforeClass
	public static void startServer() throws Exception {
		baseUrl = StandInServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StandInServer.stop();
	}

	/** The order of DownloadRunnable's sync branch, for a reply that is not a resync. */
	private static void apply(SyncManager persistence, SyncSnapshot changes) {
		for (DiffEntry<?> entry : changes.getDiffEntries()) {
			persistence.saveAll((KClass) entry.clazz, entry.diffData.getItems());
			persistence.deleteByUuids(entry.clazz, entry.diffData.getIds());
		}
		for (TypedValue2<?> value : changes.getTypedValues()) {
			if (value.value != null) {
				persistence.save((KClass) value.clazz, value.value);
			}
		}
		persistence.setLastId(changes.getTimestamp());
	}

	@Test
	public void theChangesGoIntoTheDatabaseAndTheModelStore() {
		Context context = RuntimeEnvironment.getApplication();
		AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
		Moshi moshi = new Moshi.Builder().add(Date.class, new Rfc3339DateJsonAdapter())
				.add(UUID.class, new UuidJsonAdapter()).build();
		ChangesService service = new Retrofit.Builder().baseUrl(baseUrl)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(ChangesService.class);
		RxSharedPreferences preferences = RxSharedPreferences.create(context.getSharedPreferences("sync", 0));
		PreferenceModelRepository models =
				new PreferenceModelRepository(preferences, new MoshiProvider(moshi), Collections.emptySet());
		Map<Class<?>, Object> daos = new HashMap<>();
		daos.put(Product.class, db.productDao());
		daos.put(Family.class, db.familyDao());
		daos.put(Market.class, db.marketDao());
		daos.put(Category.class, db.categoryDao());
		daos.put(Document.class, db.documentRepository());
		daos.put(ProductDocument.class, db.productDocumentDao());
		daos.put(MarketCategory.class, db.marketCategoryDao());
		daos.put(ProductCategory.class, db.productCategoryDao());
		SyncManager persistence = new SyncManager(daos, preferences, models);

		// Everything, in the language asked for.
		SyncSnapshot changes = (SyncSnapshot) new ChangesMapper(false).q(
				service.fetchChanges(null, false, false, "de_DE").blockingGet());
		assertEquals(Boolean.TRUE, changes.getResyncFlag());
		apply(persistence, changes);
		List<Product> products = (List<Product>) db.productDao().getAllProducts().blockingFirst();
		assertEquals(8, products.size());
		assertTrue(products.stream().anyMatch(p -> p.productGroup.equals("Netz- und Dispergieradditiv")));
		assertEquals("info@example.com", new ModelStoreImpl(models).get().blockingFirst().generalContact);
		assertEquals(Long.valueOf(NEWEST), persistence.getLastId());

		// The changes since April: the product deleted on the server since then goes.
		db.productDao().replaceModels(Arrays.asList(new Product(REMOVED, "AG-D 200", null, "d", null, "g", 12, false, null)));
		changes = (SyncSnapshot) new ChangesMapper(false).q(service.fetchChanges(APRIL, false, false, "de_DE").blockingGet());
		assertEquals(Arrays.asList(REMOVED), changes.getDiffEntries().get(0).diffData.getIds());
		apply(persistence, changes);
		products = (List<Product>) db.productDao().getAllProducts().blockingFirst();
		assertEquals(8, products.size());
		assertFalse(products.stream().anyMatch(p -> p.id.equals(REMOVED)));

		// Clearing leaves no products, no stored contact and no timestamp.
		persistence.clear();
		assertTrue(((List<?>) db.productDao().getAllProducts().blockingFirst()).isEmpty());
		assertEquals(null, new ModelStoreImpl(models).get().blockingFirst().generalContact);
		assertEquals(null, persistence.getLastId());
		db.close();
	}
}
