package de.miritra.byk.additiveguide.persistence;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A database of schema version 1 opens as version 3 through the app's two migrations. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseMigrationTest {

	@Test
	public void migrationsKeepProductsAndMarkTechnicalDataSheetsForAllApplications() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The app's tables, with Product and Document as they were in version 1.
		Room.databaseBuilder(context, AppDatabase.class, "v1").allowMainThreadQueries().build().h().getWritableDatabase().close();
		SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("v1").getPath(), null);
		v1.execSQL("DROP TABLE Product");
		v1.execSQL("DROP TABLE Document");
		v1.execSQL("CREATE TABLE `Product` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `availability` TEXT, `description` TEXT NOT NULL, `productGroup` TEXT NOT NULL, `shelfLife` INTEGER NOT NULL, `new` INTEGER NOT NULL, `familyId` TEXT, PRIMARY KEY(`id`))");
		v1.execSQL("CREATE TABLE `Document` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `country` TEXT, `type` TEXT NOT NULL, `lastChange` INTEGER NOT NULL, PRIMARY KEY(`id`))");
		v1.execSQL("INSERT INTO Product VALUES ('p1', 'A-1', NULL, 'Long text', 'g', 12, 0, NULL)");
		v1.execSQL("INSERT INTO Document VALUES ('d1', 'de', NULL, 'TECHNICAL_DATA_SHEET', 5), ('d2', 'de', NULL, 'BRIEF', 5)");
		v1.setVersion(1);
		v1.close();
		AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, "v1")
				.addMigrations(AppDatabase.migration1To2, AppDatabase.migration2To3)
				.allowMainThreadQueries().build();
		SupportSQLiteDatabase db = database.h().getWritableDatabase();

		assertEquals("Long text", string(db, "SELECT shortDescription FROM Product WHERE id = 'p1'"));
		assertEquals("ALL_APPLICATIONS", string(db, "SELECT subType FROM Document WHERE id = 'd1'"));
		assertEquals(null, string(db, "SELECT subType FROM Document WHERE id = 'd2'"));
		database.close();
	}

	private static String string(SupportSQLiteDatabase db, String sql) {
		try (Cursor cursor = db.query(sql)) {
			cursor.moveToFirst();
			return cursor.getString(0);
		}
	}
}
