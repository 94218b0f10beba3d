package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.settings.LanguageSettingsRepository;
import app.staticcontent.StaticContentRepositoryImpl;
import app.sync.ChangesService;
import app.sync.LanguageSyncManager;
import app.sync.MoshiProvider;
import app.sync3.PreferenceModelRepository;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.contact.Contact;
import de.miritra.byk.additiveguide.documents.Document;
import de.miritra.byk.additiveguide.documents.ProductDocument;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;
import de.miritra.byk.additiveguide.markets.MarketCategory;
import de.miritra.byk.additiveguide.markets.ProductCategory;
import de.miritra.byk.additiveguide.persistence.AppDatabase;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import json.UuidJsonAdapter;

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
 * The sync as the app joins it, against the stand-in server (stubs/server) on a free port: the
 * changes reply read by the app's Moshi adapters and applied to the in-memory AppDatabase.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncChainTest {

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

	private static Product product(UUID id, String name) {
		return new Product(id, name, null, "d", null, "g", 12, false, null);
	}

	@Test
	public void resyncThenIncrementalSyncThenNewLanguage() {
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
		app.sync3.SyncManager persistence = new app.sync3.SyncManager(daos, preferences, models);
		BehaviorSubject<Locale> locale = BehaviorSubject.createDefault(Locale.ENGLISH);
		LanguageSettingsRepository settings = (LanguageSettingsRepository) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] {LanguageSettingsRepository.class}, (p, m, a) -> locale);
		LanguageSyncManager rest = new LanguageSyncManager(settings, service, preferences);
		SyncManager sync = new SyncManager(persistence, rest, Collections.emptySet(),
				Collections.singleton(rest), Collections.emptySet());

		// Data of an older resync version with a stored timestamp: resynced from scratch.
		db.productDao().replaceModels(Arrays.asList(product(REMOVED, "AG-D 200")));
		persistence.setLastId(APRIL);
		assertEquals(Arrays.asList(SyncStatus.RESYNC_REQUIRED, SyncStatus.COMPLETED),
				sync.sync(false).toList().blockingGet());
		List<Product> products = (List<Product>) db.productDao().getAllProducts().blockingFirst();
		assertEquals(8, products.size());
		assertFalse(products.stream().anyMatch(p -> p.id.equals(REMOVED)));
		assertEquals(Long.valueOf(NEWEST), persistence.getLastId());
		assertFalse(persistence.hasPendingChanges());
		assertEquals("en", preferences.getString("synced_language").get());
		Contact contact = new ModelStoreImpl(models).get().blockingFirst();
		assertEquals("info@example.com", contact.generalContact);
		StaticContentRepositoryImpl staticContent = new StaticContentRepositoryImpl(models, preferences);
		assertTrue(((String) staticContent.observeContent(StaticContentType.IMPRINT).blockingFirst()).length() > 0);

		// Changes since April: the product deleted on the server goes, the newer ones stay.
		db.productDao().replaceModels(Arrays.asList(product(REMOVED, "AG-D 200")));
		persistence.setLastId(APRIL);
		assertEquals(Arrays.asList(SyncStatus.COMPLETED), sync.sync(false).toList().blockingGet());
		products = (List<Product>) db.productDao().getAllProducts().blockingFirst();
		assertEquals(8, products.size());
		assertFalse(products.stream().anyMatch(p -> p.id.equals(REMOVED)));
		assertEquals(Long.valueOf(NEWEST), persistence.getLastId());

		// Another app language: everything again, translated.
		locale.onNext(Locale.GERMAN);
		assertEquals(Arrays.asList(SyncStatus.COMPLETED), sync.sync(false).toList().blockingGet());
		products = (List<Product>) db.productDao().getAllProducts().blockingFirst();
		assertTrue(products.stream().anyMatch(p -> p.productGroup.equals("Netz- und Dispergieradditiv")));
		assertEquals("de", preferences.getString("synced_language").get());
		db.close();
	}
}
