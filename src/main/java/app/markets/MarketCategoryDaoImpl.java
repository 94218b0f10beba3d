/*
 * Writes, deletes and reads MarketCategory rows, each linking a market id to a category id, with
 * the same statement and c()/m()/k() pattern as the Category DAO. observeAll hands its joined
 * query to MarketCategoryQueryCallable. That callable collects the category ids from the rows and
 * calls fillCategories to load the matching Category rows into a map keyed by id string.
 * fillCategories splits large key sets into batches and queries each batch with one IN list.
 */
package app.markets;

import android.database.Cursor;

import androidx.annotation.NonNull;

import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.MarketCategory;

import coroutines.UuidConverter;
import app.sync3.UuidSynchronizedEntityDao;

import java.util.List;
import java.util.UUID;

@SuppressWarnings({"ALL", "unchecked"})
public final class MarketCategoryDaoImpl implements MarketCategoryDao {
	public final k1.o_2 database;

	public final UuidConverter converter;

	@NonNull
	public final k1.e_2 insertAdapter;

	@NonNull
	public final MarketCategoryClearQuery deleteAllQuery;

	public MarketCategoryDaoImpl(@NonNull final k1.o_2 database) {
		converter = new UuidConverter(7);
		this.database = database;
		insertAdapter = new k1.e_2(database) {
			@NonNull
			@Override
			public final String b() {
				// Bind positions 1, 2 and 3 follow this column order, and a key conflict replaces
				// the stored row.
				return "INSERT OR REPLACE INTO `MarketCategory` (`id`,`marketId`,`categoryId`) VALUES (?,?,?)";
			}

			@Override
			public final void d(@NonNull final o1.f_2 statement, final Object o2) {
				final MarketCategory entity = (MarketCategory) o2;
				converter.getClass();
				final String id = UuidConverter.fromUuid(entity.id);
				if (id == null) {
					statement.T(1);
				} else {
					statement.U(id, 1);
				}
				converter.getClass();
				final String marketId = UuidConverter.fromUuid(entity.marketId);
				if (marketId == null) {
					statement.T(2);
				} else {
					statement.U(marketId, 2);
				}
				converter.getClass();
				final String categoryId = UuidConverter.fromUuid(entity.categoryId);
				if (categoryId == null) {
					statement.T(3);
				} else {
					statement.U(categoryId, 3);
				}
			}
		};
		deleteAllQuery = new MarketCategoryClearQuery(database);
	}

	public final void fillCategories(androidx.collection.ArrayMap<String, Category> __mapCategory) {
		// An empty map returns at once, so no statement with an empty IN () list is ever built.
		if (__mapCategory.isEmpty()) {
			return;
		}
		// Load large key sets in batches of 999 keys.
		if (__mapCategory.size() > 999) {
			// Each batch holds at most 999 keys, which keeps the IN list within SQLite's classic
			// default cap of 999 bound parameters. For 2500 keys the batches are 999, 999 and 502.
			// Each recursive call takes the query branch below, because its size is not above 999.
			androidx.collection.ArrayMap<String, Category> __tmpMap = new androidx.collection.ArrayMap<>(999);
			int __tmpMapIndex = 0;
			int __fetchIndex = 0;

			int _limit = __mapCategory.size();
			while (__fetchIndex < _limit) {
				__tmpMap.put(__mapCategory.keyAt(__fetchIndex), null);
				__fetchIndex++;

				__tmpMapIndex++;
				if (__tmpMapIndex == 999) {
					fillCategories(__tmpMap);
					// putAll copies the batch's loaded values back into the caller's map; keys
					// with no matching row come back as null.
					__mapCategory.putAll((java.util.Map<String, Category>) __tmpMap);
					__tmpMap = new androidx.collection.ArrayMap<>(999);
					__tmpMapIndex = 0;
				}
			}
			// Sends the last partial batch, the 502 keys in the example; with an exact multiple of
			// 999 the count is 0 and nothing is sent.
			if (__tmpMapIndex > 0) {
					fillCategories(__tmpMap);
					__mapCategory.putAll((java.util.Map<String, Category>) __tmpMap);
			}
			// Returns so that the full map is never queried in one statement.
			return;
		}
		final StringBuilder _stringBuilder = new StringBuilder();
		_stringBuilder.append("SELECT `id`,`parentId`,`name`,`image` FROM `Category` WHERE `id` IN (");
		final int _inputSize = __mapCategory.size();
		e0.b_2.h(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		// One bound argument per key, at positions 1 to size in keySet order.
		final int _argCount = 0 + _inputSize;
		final k1.q_2 _stmt = k1.q_2.f(_sql, _argCount);
		int _argIndex = 1;
		for (String _item : __mapCategory.keySet()) {
			if (_item == null) {
				_stmt.T(_argIndex);
			} else {
				_stmt.U(_item, _argIndex);
			}
			_argIndex++;
		}
		final Cursor _cursor = c9.u_2.E(database, _stmt, false);
		try {
			final int _itemKeyIndex = androidx.activity.p_2.x(_cursor, "id");
			// When x gives -1 the method returns, leaving every value as the caller passed it.
			if (_itemKeyIndex == -1) {
				return;
			}
			// These fixed indices match the order of the SELECT column list: id, parentId, name,
			// image.
			final int _cursorIndexOfId = 0;
			final int _cursorIndexOfParentId = 1;
			final int _cursorIndexOfName = 2;
			final int _cursorIndexOfImage = 3;
			while (_cursor.moveToNext()) {
				final String _tmpKey;
				_tmpKey = _cursor.getString(_itemKeyIndex);
				// Only keys the caller asked for receive a Category, which replaces the null
				// placeholder.
				if (__mapCategory.containsKey(_tmpKey)) {
					final Category _item_1;
					final UUID _tmpId;
					final String _tmp;
					if (_cursor.isNull(_cursorIndexOfId)) {
						_tmp = null;
					} else {
						_tmp = _cursor.getString(_cursorIndexOfId);
					}
					converter.getClass();
					_tmpId = UuidConverter.toUuid(_tmp);
					final UUID _tmpParentId;
					final String _tmp_1;
					if (_cursor.isNull(_cursorIndexOfParentId)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _cursor.getString(_cursorIndexOfParentId);
					}
					converter.getClass();
					_tmpParentId = UuidConverter.toUuid(_tmp_1);
					final String _tmpName;
					if (_cursor.isNull(_cursorIndexOfName)) {
						_tmpName = null;
					} else {
						_tmpName = _cursor.getString(_cursorIndexOfName);
					}
					final String _tmpImage;
					if (_cursor.isNull(_cursorIndexOfImage)) {
						_tmpImage = null;
					} else {
						_tmpImage = _cursor.getString(_cursorIndexOfImage);
					}
					_item_1 = new Category(_tmpId,_tmpParentId,_tmpName,_tmpImage);
					__mapCategory.put(_tmpKey, _item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	@Override
	public final void deleteByUuids(@NonNull final List<UUID> uuids) {
		database.b();
		final StringBuilder _stringBuilder = new StringBuilder();
		_stringBuilder.append("DELETE FROM MarketCategory WHERE id IN (");
		final int _inputSize = uuids.size();
		// The loop binds uuids.size() values at positions 1 onward, the same count passed to the
		// builder.
		e0.b_2.h(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final o1.f_2 _stmt = database.d(_sql);
		int _argIndex = 1;
		for (final UUID _item : uuids) {
			converter.getClass();
			final String _tmp = UuidConverter.fromUuid(_item);
			if (_tmp == null) {
				_stmt.T(_argIndex);
			} else {
				_stmt.U(_tmp, _argIndex);
			}
			_argIndex++;
		}
		database.c();
		try {
			_stmt.H();
			database.m();
		} finally {
			database.k();
		}
	}

	@Override
	public final void clear() {
		database.b();
		final o1.f_2 _stmt = deleteAllQuery.a();
		database.c();
		try {
			_stmt.H();
			database.m();
		} finally {
			database.k();
			// The shared statement goes back through c(_stmt) after k(), even when H() throws.
			deleteAllQuery.c(_stmt);
		}
	}

	@Override
	public final void replaceModels(@NonNull final List<MarketCategory> models) {
		database.b();
		database.c();
		try {
			insertAdapter.e(models);
			database.m();
		} finally {
			database.k();
		}
	}

	@Override
	public final g7.o_2 observeAll() {
		// The inner join keeps only links whose categoryId matches a Category row and orders them
		// by that category's name. Only MarketCategory columns are selected, and the callable
		// loads the Category objects separately.
		final k1.q_2 _rawQuery = k1.q_2.f("SELECT mc.* FROM MarketCategory mc JOIN Category c ON mc.categoryId = c.id ORDER BY c.name ASC", 0);
		return k1.w_2.a(database, true, new String[] {"Category","MarketCategory"}, new MarketCategoryQueryCallable(this, _rawQuery));
	}

	@Override
	public final void resetSync() {
		UuidSynchronizedEntityDao.UuidDaoHelper.clearEntities(this);
	}
}
