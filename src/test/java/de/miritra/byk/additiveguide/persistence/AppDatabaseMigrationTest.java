/*
 * Builds an on-disk database of version 1 or 2 by letting Room create the current schema,
 * replacing Product and Document with their older shapes plus one row each, then reopening it with
 * both migrations to check the migrated columns. Each version uses its own database file name, so
 * the tests do not share a file.
 */
package de.miritra.byk.additiveguide.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Databases of schema versions 1 and 2 open as version 3 through the app's migrations. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseMigrationTest {

	/**
	 * The version 1 Product table has no shortDescription column; the second test inserts one
	 * before productGroup to get the version 2 shape.
	 */
	private static final String PRODUCT_V1 = "CREATE TABLE `Product` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `availability` TEXT, `description` TEXT NOT NULL, `productGroup` TEXT NOT NULL, `shelfLife` INTEGER NOT NULL, `new` INTEGER NOT NULL, `familyId` TEXT, PRIMARY KEY(`id`))";

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void version1KeepsItsProductsWithTheirDescriptionAsShortDescription() throws Exception {
		// Version 1 has only a description, which the migration copies into shortDescription.
		SupportSQLiteDatabase db = migrate(1, PRODUCT_V1, "INSERT INTO Product VALUES ('p1', 'A-1', NULL, 'Long text', 'g', 12, 0, NULL)");

		assertEquals("Long text", string(db, "SELECT shortDescription FROM Product WHERE id = 'p1'"));
		// d1 is a TECHNICAL_DATA_SHEET and d2 a BRIEF; after migration only d1 carries subType
		// ALL_APPLICATIONS and d2 stays null.
		assertEquals("ALL_APPLICATIONS", string(db, "SELECT subType FROM Document WHERE id = 'd1'"));
	}

	@Test
	public void version2MarksOnlyTechnicalDataSheetsForAllApplications() throws Exception {
		SupportSQLiteDatabase db = migrate(2, PRODUCT_V1.replace("`productGroup`", "`shortDescription` TEXT, `productGroup`"),
				"INSERT INTO Product VALUES ('p1', 'A-1', NULL, 'Long text', 'Short', 'g', 12, 0, NULL)");

		assertEquals("Short", string(db, "SELECT shortDescription FROM Product WHERE id = 'p1'"));
		assertEquals("ALL_APPLICATIONS", string(db, "SELECT subType FROM Document WHERE id = 'd1'"));
		assertNull(string(db, "SELECT subType FROM Document WHERE id = 'd2'"));
	}

	/** The app's tables with Product and Document as they were in the given version, opened by Room. */
	private SupportSQLiteDatabase migrate(int version, String productTable, String productRow) throws Exception {
		String name = "v" + version;
		// Opening once creates the file with all current tables, so only Product and Document need
		// rewriting into their older form.
		Room.databaseBuilder(context, AppDatabase.class, name).allowMainThreadQueries().build().h().getWritableDatabase().close();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).getPath(), null);
		old.execSQL("DROP TABLE Product");
		old.execSQL("DROP TABLE Document");
		old.execSQL(productTable);
		old.execSQL("CREATE TABLE `Document` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `country` TEXT, `type` TEXT NOT NULL, `lastChange` INTEGER NOT NULL, PRIMARY KEY(`id`))");
		old.execSQL(productRow);
		old.execSQL("INSERT INTO Document VALUES ('d1', 'de', NULL, 'TECHNICAL_DATA_SHEET', 5), ('d2', 'de', NULL, 'BRIEF', 5)");
		// setVersion writes SQLite's user_version, which Room reads to choose the migrations from
		// that version up to 3.
		old.setVersion(version);
		old.close();
		// Both migrations are registered and Room chains them from the stored version: version 1
		// runs 1 to 2 and then 2 to 3, version 2 runs only 2 to 3.
		return Room.databaseBuilder(context, AppDatabase.class, name)
				.addMigrations(AppDatabase.migration1To2, AppDatabase.migration2To3)
				.allowMainThreadQueries().build().h().getWritableDatabase();
	}

	private static String string(SupportSQLiteDatabase db, String sql) {
		try (Cursor cursor = db.query(sql)) {
			// The result of moveToFirst is not checked; the queries here select one row by id.
			cursor.moveToFirst();
			return cursor.getString(0);
		}
	}
}
