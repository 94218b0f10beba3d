/*
 * A SupportSQLiteQuery over a RoomSQLiteQuery taken from Room's shared pool. f() acquires one
 * sized for the SQL's arguments, T and U bind them, the query runs through this object or query(),
 * and m() returns it to the pool.
 */
package k1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The shrinker's name for Room's RoomSQLiteQuery, kept for the many query classes that use it:
 * it hands each call on to a pooled RoomSQLiteQuery, and serves as that query where Room reads one.
 */
public final class q_2 implements SupportSQLiteQuery {

	private final RoomSQLiteQuery query;

	private q_2(RoomSQLiteQuery query) {
		this.query = query;
	}

	/**
	 * argCount is the number of bind arguments; bind indexes are 1-based, so they run from 1 to
	 * argCount.
	 */
	public static q_2 f(String sql, int argCount) {
		return new q_2(RoomSQLiteQuery.acquire(sql, argCount));
	}

	public void T(int index) {
		query.bindNull(index);
	}

	/** bindString(index, value), whose parameters the shrinker swapped. */
	public void U(String value, int index) {
		query.bindString(index, value);
	}

	/**
	 * After m() the pooled query may be reused by another acquire, so this wrapper must not be
	 * bound or run again.
	 */
	public void m() {
		query.release();
	}

	@Override
	public String getSql() {
		return query.getSql();
	}

	@Override
	public void bindTo(SupportSQLiteProgram statement) {
		query.bindTo(statement);
	}

	@Override
	public int getArgCount() {
		return query.getArgCount();
	}

	/** The pooled RoomSQLiteQuery itself, for the query classes that take Room's type. */
	public RoomSQLiteQuery query() {
		return query;
	}
}
