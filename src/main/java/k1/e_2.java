/*
 * A Room insertion adapter whose subclasses supply the insert SQL through b() and bind each entity
 * through d(). Room's createQuery and bind call those two, wrapping the raw statement in f_2 so
 * subclasses never touch SupportSQLiteStatement directly.
 */
package k1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import o1.f_2;

/** The shrinker's name for Room's EntityInsertionAdapter, which binds through f_2. */
public abstract class e_2 extends EntityInsertionAdapter<Object> {

	public e_2(RoomDatabase database) {
		super(database);
	}

	/** The SQL of the insert. */
	public abstract String b();

	/** Binds one entity to the insert. */
	public abstract void d(f_2 statement, Object entity);

	@Override
	protected final String createQuery() {
		return b();
	}

	@Override
	protected final void bind(SupportSQLiteStatement statement, Object entity) {
		d(new f_2(statement), entity);
	}

	/**
	 * a() and c() must be paired: a() acquires Room's shared statement wrapped in f_2, and c()
	 * releases the statement inside that wrapper.
	 */
	public final f_2 a() {
		return new f_2(acquire());
	}

	public final void c(f_2 statement) {
		release(statement.statement);
	}

	/**
	 * Inserts every entity in the list through Room's insert, which binds each one with d().
	 */
	public final void e(List<?> entities) {
		insert(entities);
	}
}
