package app.document.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The four document tables as AppDatabase_Impl creates them, for DocumentDaosTest. */
public final class DocumentTestDb_Impl extends DocumentTestDb {
	@Override
	public SupportSQLiteOpenHelper f(DatabaseConfiguration config) {
		return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(null).callback(new SupportSQLiteOpenHelper.Callback(1) {
					@Override
					public void onCreate(SupportSQLiteDatabase db) {
						db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `country` TEXT, `type` TEXT NOT NULL, `subType` TEXT, `lastChange` INTEGER NOT NULL, PRIMARY KEY(`id`))");
						db.execSQL("CREATE TABLE IF NOT EXISTS `ProductDocument` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `documentId` TEXT NOT NULL, PRIMARY KEY(`id`))");
						db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentDownload` (`id` TEXT NOT NULL, `lastChange` INTEGER NOT NULL, PRIMARY KEY(`id`))");
						db.execSQL("CREATE TABLE IF NOT EXISTS `QueuedDocumentDownload` (`documentId` TEXT NOT NULL, `downloaded` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
						db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_QueuedDocumentDownload_documentId` ON `QueuedDocumentDownload` (`documentId`)");
					}

					@Override
					public void onOpen(SupportSQLiteDatabase db) {
						// As Room's generated onOpen does: the tracker refreshes only while mDatabase is open.
						mDatabase = db;
						internalInitInvalidationTracker(db);
					}

					@Override
					public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
					}
				}).build());
	}

	@Override
	public InvalidationTracker e() {
		return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(),
				"Document", "ProductDocument", "DocumentDownload", "QueuedDocumentDownload");
	}

	@Override
	public Map<Class<?>, List<Class<?>>> j() {
		return new HashMap<>();
	}

	@Override
	public Set<Class<Object>> i() {
		return Collections.emptySet();
	}

	@Override
	public List g(LinkedHashMap autoMigrationSpecs) {
		return new ArrayList<>();
	}

	@Override
	public void clearAllTables() {
	}
}
