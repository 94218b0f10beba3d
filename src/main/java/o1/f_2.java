/*
 * Wraps a SupportSQLiteStatement so callers bind arguments with T, U and y, then run it with H for
 * an update or delete, or with e0 for an insert.
 */
package o1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The shrinker's name for SupportSQLiteStatement, kept for the DAO code that binds and runs
 * statements under the short names: it hands each call on to the real statement.
 */
public final class f_2 {

	/**
	 * Public so statement owners such as k1.e_2 and k1.y_2 can hand this same statement back to
	 * Room for release.
	 */
	public final SupportSQLiteStatement statement;

	public f_2(SupportSQLiteStatement statement) {
		this.statement = statement;
	}

	public void T(int index) {
		statement.bindNull(index);
	}

	/** bindString(index, value), whose parameters the shrinker swapped. */
	public void U(String value, int index) {
		statement.bindString(index, value);
	}

	public void y(int index, long value) {
		statement.bindLong(index, value);
	}

	public int H() {
		// Returns the number of rows the statement changed.
		return statement.executeUpdateDelete();
	}

	public long e0() {
		// Returns the new row id, or -1 when the insert failed.
		return statement.executeInsert();
	}
}
