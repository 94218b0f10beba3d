/*
 * A table-schema value wrapping Room's TableInfo. Schema checks build the expected table from a_3
 * columns and d_2 indices, read the actual table with a(), and compare the two with equals.
 * toString gives Room's description of the table, which suits an expected-versus-found message.
 */
package m1;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shrinker's name for Room's TableInfo, kept for the database's schema check, which builds
 * and compares many of them: it hands on to the real TableInfo.
 */
public final class a_2 {

	private final TableInfo info;

	private a_2(TableInfo info) {
		this.info = info;
	}

	/**
	 * Unwraps each a_3 and d_2 into Room's column and index types and keeps the column names as
	 * map keys; the foreign-key set is passed on as it is.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public a_2(String name, Map<String, a_3> columns, Set foreignKeys, Set<d_2> indices) {
		Map<String, TableInfo.Column> realColumns = new HashMap<>();
		for (Map.Entry<String, a_3> column : columns.entrySet()) {
			realColumns.put(column.getKey(), column.getValue().column);
		}
		Set<TableInfo.Index> realIndices = new HashSet<>();
		for (d_2 index : indices) {
			realIndices.add(index.index);
		}
		this.info = new TableInfo(name, realColumns, foreignKeys, realIndices);
	}

	/** Reads a table's schema from the database. */
	public static a_2 a(SupportSQLiteDatabase database, String table) {
		return new a_2(TableInfo.read(database, table));
	}

	@Override
	public boolean equals(Object other) {
		// Equality and hash come from TableInfo alone, so two a_2 match exactly when Room
		// considers the tables equal.
		return other instanceof a_2 && info.equals(((a_2) other).info);
	}

	@Override
	public int hashCode() {
		return info.hashCode();
	}

	@Override
	public String toString() {
		return info.toString();
	}

	/** TableInfo.Column. */
	public static final class a_3 {

		final TableInfo.Column column;

		public a_3(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
			// primaryKeyPosition is the column's 1-based place in the primary key, or 0 when the
			// column is not part of it.
			this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
		}
	}

	/** TableInfo.Index. */
	public static final class d_2 {

		final TableInfo.Index index;

		/**
		 * columns and orders are parallel lists: the indexed columns and the sort order of each.
		 */
		public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
			this.index = new TableInfo.Index(name, unique, columns, orders);
		}
	}
}
