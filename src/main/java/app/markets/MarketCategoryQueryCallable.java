/*
 * Reads the MarketCategoryDaoImpl.observeAll rows into MarketCategoryItem objects in two passes
 * over one cursor. The first pass collects category ids, fillCategories then loads those
 * categories, and the second pass builds each item with its Category. Both passes run between the
 * database's c() and k(), and m() is called only after the list is complete.
 */
package app.markets;

import android.database.Cursor;

import androidx.annotation.NonNull;

import de.miritra.byk.additiveguide.markets.Category;

import coroutines.UuidConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"ALL", "unchecked"})
public final class MarketCategoryQueryCallable implements Callable<List<MarketCategoryItem>> {
	@NonNull
	public final MarketCategoryDaoImpl dao;

	@NonNull
	public final k1.q_2 query;

	public MarketCategoryQueryCallable(@NonNull final MarketCategoryDaoImpl dao, @NonNull final k1.q_2 query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public final void finalize() {
		query.m();
	}

	@Override
	public final List<MarketCategoryItem> call() {
		final k1.o_2 _db = dao.database;
		final UuidConverter converter = dao.converter;
		_db.c();
		try {
			final Cursor _cursor = c9.u_2.E(_db, query, true);
			try {
				final int _cursorIndexOfId = androidx.activity.p_2.y(_cursor, "id");
				final int _cursorIndexOfMarketId = androidx.activity.p_2.y(_cursor, "marketId");
				final int _cursorIndexOfCategoryId = androidx.activity.p_2.y(_cursor, "categoryId");
				final androidx.collection.ArrayMap<String, Category> _collectionCategory = new androidx.collection.ArrayMap<>();
				// Duplicate category ids collapse to one map key, so rows X, X, Y give keys X and
				// Y and one IN query with two arguments.
				while (_cursor.moveToNext()) {
					final String _tmpKey = _cursor.getString(_cursorIndexOfCategoryId);
					_collectionCategory.put(_tmpKey, null);
				}
				// Rewinds to before the first row so the second loop's moveToNext starts at row 0
				// again.
				_cursor.moveToPosition(-1);
				dao.fillCategories(_collectionCategory);
				final List<MarketCategoryItem> _result = new ArrayList<MarketCategoryItem>(_cursor.getCount());
				while (_cursor.moveToNext()) {
					final MarketCategoryItem _item;
					final UUID _tmpId;
					final String _tmp;
					if (_cursor.isNull(_cursorIndexOfId)) {
						_tmp = null;
					} else {
						_tmp = _cursor.getString(_cursorIndexOfId);
					}
					converter.getClass();
					_tmpId = UuidConverter.toUuid(_tmp);
					final UUID _tmpMarketId;
					final String _tmp_1;
					if (_cursor.isNull(_cursorIndexOfMarketId)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _cursor.getString(_cursorIndexOfMarketId);
					}
					converter.getClass();
					_tmpMarketId = UuidConverter.toUuid(_tmp_1);
					final UUID _tmpCategoryId;
					final String _tmp_2;
					if (_cursor.isNull(_cursorIndexOfCategoryId)) {
						_tmp_2 = null;
					} else {
						_tmp_2 = _cursor.getString(_cursorIndexOfCategoryId);
					}
					converter.getClass();
					_tmpCategoryId = UuidConverter.toUuid(_tmp_2);
					final Category _tmpCategory;
						final String _tmpKey_1;
						_tmpKey_1 = _cursor.getString(_cursorIndexOfCategoryId);
					// Looks up the category loaded for this row's categoryId; an id that
					// fillCategories did not find yields null here.
					_tmpCategory = _collectionCategory.getOrDefault(_tmpKey_1, null);
					_item = new MarketCategoryItem(_tmpId,_tmpMarketId,_tmpCategoryId,_tmpCategory);
				_result.add(_item);
				}
				_db.m();
				return _result;
			} finally {
				// The cursor closes in the inner finally, before k() runs in the outer one.
				_cursor.close();
			}
		} finally {
			_db.k();
		}
	}
}
