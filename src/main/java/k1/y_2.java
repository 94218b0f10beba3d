/*
 * Room's shared statement, with its SQL supplied by b(). a() acquires the statement wrapped in f_2
 * for binding and execution, and c() must release it afterwards so Room can hand it out again.
 */
package k1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import o1.f_2;

/** The shrinker's name for Room's SharedSQLiteStatement, whose statement it hands out as f_2. */
public abstract class y_2 extends SharedSQLiteStatement {

	public y_2(RoomDatabase database) {
		super(database);
	}

	/** The SQL of the statement. */
	public abstract String b();

	@Override
	protected final String createQuery() {
		return b();
	}

	public final f_2 a() {
		return new f_2(acquire());
	}

	public final void c(f_2 statement) {
		release(statement.statement);
	}
}
