/*
 * A RoomDatabase base whose generated subclass supplies its open helper, invalidation tracker,
 * type converters and auto migrations through the abstract short-named methods, while the final
 * Room overrides below call them. DAO code drives transactions through c, m and k, checks the
 * calling context with b, and compiles statements through d, which wraps Room's statement in f_2.
 */
package k1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o1.f_2;

/**
 * The shrinker's name for Room's RoomDatabase, kept for the DAOs that call it and the generated
 * database that overrides it under the short names: each member hands on to the real one.
 */
public abstract class o_2 extends RoomDatabase {

	/**
	 * Room's check that the call does not run inside a suspending transaction; DAOs call it before
	 * blocking database work.
	 */
	public final void b() {
		assertNotSuspendingTransaction();
	}

	public final void c() {
		beginTransaction();
	}

	/**
	 * Compiles sql into a fresh statement on each call; callers bind and execute it through the
	 * returned f_2.
	 */
	public final f_2 d(String sql) {
		return new f_2(compileStatement(sql));
	}

	/**
	 * Transactions follow Room's order: c() begins, m() marks success, k() ends; if k() runs
	 * without a prior m(), the transaction rolls back.
	 */
	public final void k() {
		endTransaction();
	}

	public final void m() {
		setTransactionSuccessful();
	}

	public final SupportSQLiteOpenHelper h() {
		return getOpenHelper();
	}

	/** createOpenHelper. */
	public abstract SupportSQLiteOpenHelper f(DatabaseConfiguration config);

	/** createInvalidationTracker. */
	public abstract InvalidationTracker e();

	/** getRequiredTypeConverters. */
	public abstract Map<Class<?>, List<Class<?>>> j();

	/** getRequiredAutoMigrationSpecs. */
	public abstract Set<Class<Object>> i();

	/** getAutoMigrations. */
	public abstract List g(LinkedHashMap autoMigrationSpecs);

	@Override
	protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		return f(config);
	}

	@Override
	protected final InvalidationTracker createInvalidationTracker() {
		return e();
	}

	@Override
	public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		return j();
	}

	/**
	 * The raw cast retypes the subclass's set of Class<Object> as the set of AutoMigrationSpec
	 * classes Room expects; no element is checked.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return (Set) i();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
		// The specs map is copied into a new LinkedHashMap because g() takes that type; the copy
		// keeps the given map's iteration order.
		return g(new LinkedHashMap<>(specs));
	}
}
