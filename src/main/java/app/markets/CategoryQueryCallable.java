/*
 * Maps every row of a cursor opened on the stored k1.q_2 into a Category, using the database and
 * converter of the CategoryDaoImpl it was built with. CategoryDaoImpl.observeParentChain hands it
 * the parent-chain statement.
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
public final class CategoryQueryCallable implements Callable<List<Category>> {
	@NonNull
	public final CategoryDaoImpl dao;

	@NonNull
	public final k1.q_2 query;

	public CategoryQueryCallable(@NonNull final CategoryDaoImpl dao, @NonNull final k1.q_2 query) {
		this.dao = dao;
		this.query = query;
	}

	// call() can run more than once on the same statement; m() is called only from finalize.
	@Override
	public final void finalize() {

		query.m();
	}

	@Override
	public final List<Category> call() {
		final k1.o_2 _db = dao.database;
		final UuidConverter converter = dao.converter;
		final Cursor _cursor = c9.u_2.E(_db, query, false);
		try {
			// Columns are found by name, so any SELECT that returns id, parentId, name and image
			// fits; the parent-chain CTE declares exactly those names.
			final int _cursorIndexOfId = androidx.activity.p_2.y(_cursor, "id");
			final int _cursorIndexOfParentId = androidx.activity.p_2.y(_cursor, "parentId");
			final int _cursorIndexOfName = androidx.activity.p_2.y(_cursor, "name");
			final int _cursorIndexOfImage = androidx.activity.p_2.y(_cursor, "image");
			final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Category _item;
				final UUID _tmpId;
				final String _tmp;
				// A NULL column gives a null string, which is passed to toUuid unchanged.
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
				_item = new Category(_tmpId,_tmpParentId,_tmpName,_tmpImage);
			_result.add(_item);
			}
			return _result;
		} finally {
			// Closed in finally so that an exception while converting a row still closes the
			// cursor.
			_cursor.close();
		}
	}
}
