/*
 * Maps every row of a cursor opened on the stored k1.q_2 into a Product, using the database and
 * converter of the CategoryDaoImpl it was built with. CategoryDaoImpl.observeProducts passes it a
 * SELECT * FROM Product query. Columns are matched by name, so any query that returns the Product
 * columns works.
 */
package app.markets;

import android.database.Cursor;

import androidx.annotation.NonNull;

import de.miritra.byk.additiveguide.additives.Product;

import coroutines.UuidConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"ALL", "unchecked"})
public final class ProductQueryCallable implements Callable<List<Product>> {
	@NonNull
	public final CategoryDaoImpl dao;

	@NonNull
	public final k1.q_2 query;

	public ProductQueryCallable(@NonNull final CategoryDaoImpl dao, @NonNull final k1.q_2 query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public final void finalize() {

		// m() is called only from finalize, so call() can run again on the same statement.
		query.m();
	}

	@Override
	public final List<Product> call() {
		final k1.o_2 _db = dao.database;
		final UuidConverter converter = dao.converter;
		final Cursor _cursor = c9.u_2.E(_db, query, false);
		try {
			// Indices are looked up by column name once, before the loop, and reused for every
			// row.
			final int _cursorIndexOfId = androidx.activity.p_2.y(_cursor, "id");
			final int _cursorIndexOfName = androidx.activity.p_2.y(_cursor, "name");
			final int _cursorIndexOfAvailability = androidx.activity.p_2.y(_cursor, "availability");
			final int _cursorIndexOfDescription = androidx.activity.p_2.y(_cursor, "description");
			final int _cursorIndexOfShortDescription = androidx.activity.p_2.y(_cursor, "shortDescription");
			final int _cursorIndexOfProductGroup = androidx.activity.p_2.y(_cursor, "productGroup");
			final int _cursorIndexOfShelfLife = androidx.activity.p_2.y(_cursor, "shelfLife");
			final int _cursorIndexOfNew = androidx.activity.p_2.y(_cursor, "new");
			final int _cursorIndexOfFamilyId = androidx.activity.p_2.y(_cursor, "familyId");
			// The capacity is the row count, so the list never has to grow.
			final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Product _item;
				final UUID _tmpId;
				final String _tmp;
				// Text columns map NULL to a null field; id and familyId then pass that null on to
				// toUuid.
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfId);
				}
				converter.getClass();
				_tmpId = UuidConverter.toUuid(_tmp);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final String _tmpAvailability;
				if (_cursor.isNull(_cursorIndexOfAvailability)) {
					_tmpAvailability = null;
				} else {
					_tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
				}
				final String _tmpDescription;
				if (_cursor.isNull(_cursorIndexOfDescription)) {
					_tmpDescription = null;
				} else {
					_tmpDescription = _cursor.getString(_cursorIndexOfDescription);
				}
				final String _tmpShortDescription;
				if (_cursor.isNull(_cursorIndexOfShortDescription)) {
					_tmpShortDescription = null;
				} else {
					_tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
				}
				final String _tmpProductGroup;
				if (_cursor.isNull(_cursorIndexOfProductGroup)) {
					_tmpProductGroup = null;
				} else {
					_tmpProductGroup = _cursor.getString(_cursorIndexOfProductGroup);
				}
				final int _tmpShelfLife;
				// shelfLife and new are read with no isNull check, unlike the text columns,
				// because Product takes a primitive int and boolean for them.
				_tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
				final boolean _tmpIsNew;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfNew);
				// Any nonzero integer counts as new: 1 or 2 give true, and only 0 gives false.
				_tmpIsNew = _tmp_1 != 0;
				final UUID _tmpFamilyId;
				final String _tmp_2;
				if (_cursor.isNull(_cursorIndexOfFamilyId)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _cursor.getString(_cursorIndexOfFamilyId);
				}
				converter.getClass();
				_tmpFamilyId = UuidConverter.toUuid(_tmp_2);
				// Constructor arguments go in the order id, name, availability, description,
				// shortDescription, productGroup, shelfLife, new, familyId.
				_item = new Product(_tmpId,_tmpName,_tmpAvailability,_tmpDescription,_tmpShortDescription,_tmpProductGroup,_tmpShelfLife,_tmpIsNew,_tmpFamilyId);
			_result.add(_item);
			}
			return _result;
		} finally {
			// Closed in finally so that a failure in toUuid or the Product constructor still
			// closes the cursor.
			_cursor.close();
		}
	}
}
