package app.markets;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Opens MarketsDaoTest's database with the app's market tables (Room finds it by this name). */
public final class MarketsDaoTest_TestDb_Impl extends MarketsDaoTest.TestDb {
	static final String[] TABLES = {"Product", "Market", "Category", "MarketCategory", "ProductCategory", "Favorite"};

	@Override
	public SupportSQLiteOpenHelper f(DatabaseConfiguration config) {
		return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(config.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
					@Override
					public void onCreate(SupportSQLiteDatabase db) {
						db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `availability` TEXT, `description` TEXT NOT NULL, `shortDescription` TEXT, `productGroup` TEXT NOT NULL, `shelfLife` INTEGER NOT NULL, `new` INTEGER NOT NULL, `familyId` TEXT, PRIMARY KEY(`id`))");
						db.execSQL("CREATE TABLE IF NOT EXISTS `Market` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `position` INTEGER, PRIMARY KEY(`id`))");
						db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
						db.execSQL("CREATE TABLE IF NOT EXISTS `MarketCategory` (`id` TEXT NOT NULL, `marketId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`id`))");
						db.execSQL("CREATE TABLE IF NOT EXISTS `ProductCategory` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `recommendation` TEXT NOT NULL, PRIMARY KEY(`id`))");
						db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
					}

					@Override
					public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
					}
				}).build());
	}

	@Override
	public InvalidationTracker e() {
		return new InvalidationTracker(this, TABLES);
	}

	@Override
	public Map<Class<?>, List<Class<?>>> j() {
		return Collections.emptyMap();
	}

	@Override
	public Set<Class<Object>> i() {
		return Collections.emptySet();
	}

	@Override
	public List g(LinkedHashMap autoMigrationSpecs) {
		return Collections.emptyList();
	}

	@Override
	public void clearAllTables() {
	}
}
