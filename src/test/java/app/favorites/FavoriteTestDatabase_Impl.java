package app.favorites;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Builds the Favorite table as AppDatabase_Impl does. */
public final class FavoriteTestDatabase_Impl extends FavoriteTestDatabase {

	@Override
	public SupportSQLiteOpenHelper f(DatabaseConfiguration config) {
		return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(config.name)
				.callback(new SupportSQLiteOpenHelper.Callback(1) {
					@Override
					public void onCreate(SupportSQLiteDatabase db) {
						db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
					}

					@Override
					public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
					}
				})
				.build());
	}

	@Override
	public InvalidationTracker e() {
		return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "Favorite");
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
		getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Favorite");
	}
}
