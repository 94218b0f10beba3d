package app.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's DBUtil under the name the document query classes call it by. */
public final class DbUtil {

	private DbUtil() {
	}

	/** Runs the query on the database; maybeCopy as in DBUtil.query. */
	public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
		return DBUtil.query(database, query, maybeCopy, null);
	}
}
