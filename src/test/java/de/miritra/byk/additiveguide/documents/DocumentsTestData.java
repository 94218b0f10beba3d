package de.miritra.byk.additiveguide.documents;

import android.content.Context;

import androidx.room.Room;

import app.di.HttpDownloadConfig;
import app.document.db.DocumentFileStore;
import app.document.db.DocumentRepositoryImpl;
import app.sync.ChangesMapper;
import app.sync.ChangesService;
import app.sync.MoshiProvider;
import app.sync2.DiffEntry;
import app.sync2.SyncSnapshot;
import app.sync3.PreferenceModelRepository;
import app.sync3.SyncManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;
import de.miritra.byk.additiveguide.markets.MarketCategory;
import de.miritra.byk.additiveguide.markets.ProductCategory;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import json.UuidJsonAdapter;

import kotlin.reflect.KClass;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import static org.robolectric.Shadows.shadowOf;

import testing.StandInServer;

/**
 * What the document tests share: the stand-in server (stubs/server) on a free port, the in-memory
 * database filled with its catalogue the way a sync writes it, and the document repository that
 * downloads from it into the app's files.
 */
public final class DocumentsTestData {

	/** AG-D 210: technical data sheets, safety data sheets for US and DE, briefs and a food contact sheet. */
	public static final UUID PRODUCT = UUID.fromString("c2f6ea45-abae-4d04-95ee-a66b8ff32338");
	public static final UUID TDS_EN = UUID.fromString("5fe29adc-7b72-4cfb-94b5-aac98e0bd9e8");
	public static final UUID TDS_DE = UUID.fromString("8a4875ce-03a8-4892-be4d-0fe348820d94");
	public static final UUID SDS_US = UUID.fromString("8044d755-ef97-450f-ad4c-fdc861c713eb");
	public static final UUID SDS_DE = UUID.fromString("38d0328b-8f6b-402b-bb86-e8081a20a770");
	public static final UUID FOOD_CONTACT = UUID.fromString("8cfd8ebd-d48e-4b54-ac8d-579571887cee");

	public static String baseUrl;

	private DocumentsTestData() {
	}

	public static synchronized void startServer() throws Exception {
		baseUrl = StandInServer.start();
	}

	public static synchronized void stopServer() {
		StandInServer.stop();
	}

	/** An in-memory database with the server's whole catalogue in English. */
	public static AppDatabase syncedDatabase(Context context) {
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
		SyncSnapshot changes = (SyncSnapshot) new ChangesMapper(false).q(
				service.fetchChanges(null, false, false, "en_US").blockingGet());
		for (DiffEntry<?> entry : changes.getDiffEntries()) {
			persistence.saveAll((KClass) entry.clazz, entry.diffData.getItems());
		}
		return db;
	}

	/** Where the repository keeps the downloaded documents: the app's files. */
	public static File documentsDirectory(Context context) {
		return new File(context.getFilesDir(), "documents");
	}

	/** The document repository on the database, downloading from the stand-in server. */
	public static DocumentRepositoryImpl repository(AppDatabase db, Context context) {
		return repository(db, context, new OkHttpClient());
	}

	/** The same, downloading through the given client. */
	public static DocumentRepositoryImpl repository(AppDatabase db, Context context, OkHttpClient client) {
		return new DocumentRepositoryImpl(db.documentRepository(), db.downloadDao(), db.queueDao(),
				new DocumentFileStore(documentsDirectory(context)),
				() -> new HttpDownloadConfig(client, HttpUrl.get(baseUrl)), () -> context);
	}

	/** Runs the main looper until the condition holds, for up to ten seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(android.os.Looper.getMainLooper()).idle();
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not met in time");
		}
	}
}
