/*
 * Room's open helper for the app database, built with a schema delegate and a fixed identity hash
 * that Room compares with the hash stored in the database when it opens.
 */
package k1;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The shrinker's name for Room's RoomOpenHelper of the app's database (schema version 3, whose
 * identity hash the shrinker folded into this call), with its delegate and validation result.
 */
public class p_2 extends RoomOpenHelper {

	public p_2(DatabaseConfiguration config, a_2 delegate) {
		super(config, delegate, "34b5286dcea33806a582bed58a51f069");
	}

	/** RoomOpenHelper.Delegate, whose schema members the database names a and b. */
	public abstract static class a_2 extends RoomOpenHelper.Delegate {

		public a_2() {
			// The delegate reports schema version 3, which Room compares with the stored version
			// to decide whether migrations must run.
			super(3);
		}

		/** createAllTables. */
		public abstract void a(SupportSQLiteDatabase database);

		/** onValidateSchema. */
		public abstract b_2 b(SupportSQLiteDatabase database);

		@Override
		public final void createAllTables(SupportSQLiteDatabase database) {
			a(database);
		}

		/**
		 * Room calls this to check the schema; the b_2 that b() returns tells whether it matched
		 * and, if not, what was expected and what was found.
		 */
		@Override
		public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
			return b(database);
		}
	}

	/** RoomOpenHelper.ValidationResult(valid, message), whose parameters the shrinker swapped. */
	public static class b_2 extends RoomOpenHelper.ValidationResult {

		/**
		 * Takes the message first and the flag second, then passes them to Room's constructor in
		 * Room's order; callers must keep this order.
		 */
		public b_2(String expectedFoundMessage, boolean valid) {
			super(valid, expectedFoundMessage);
		}
	}
}
