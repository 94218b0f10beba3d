/*
 * Runs the family product query and maps each cursor row to a Product.
 * ProductDao_Impl.getProductsByFamilyId builds it with a bound statement and hands it to k1.w_2.a
 * with the Product table name. Each call() reads the dao's database and UuidConverter, so the
 * callable depends on that dao instance. The cursor opened in call() is closed in the same call;
 * the statement is released only when the callable is finalized.
 */
package additives.list;

import android.database.Cursor;

import coroutines.UuidConverter;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class FamilyProductsCallable implements Callable<List<Product>> {
	public final k1.q_2 statement;
	public final ProductDao_Impl dao;

	public FamilyProductsCallable(
		ProductDao_Impl dao
	,   k1.q_2 statement
	) {
		this.dao = dao;
		this.statement = statement;
	}

	/**
	 * statement.m() runs only at finalization, not after each call(), because every call() reads
	 * the same statement again.
	 */
	@Override
	public final void finalize() {
		statement.m();
	}

	@Override
	public final List<Product> call() {
		final ProductDao_Impl tmp = dao;
		final k1.o_2 _db = tmp.database;
		final UuidConverter _uuidConverter = tmp.uuidConverter;
		// The cursor must be closed by the finally block below, whatever happens while reading
		// rows.
		final Cursor _cursor = c9.u_2.E(_db, statement, false);
		try {
			// Column indexes are looked up by name once, before the loop, and then reused for
			// every row.
			final int _cursorIndexOfId = androidx.activity.p_2.y(_cursor, "id");
			final int _cursorIndexOfName = androidx.activity.p_2.y(_cursor, "name");
			final int _cursorIndexOfAvailability = androidx.activity.p_2.y(_cursor, "availability");
			final int _cursorIndexOfDescription = androidx.activity.p_2.y(_cursor, "description");
			final int _cursorIndexOfShortDescription = androidx.activity.p_2.y(_cursor, "shortDescription");
			final int _cursorIndexOfProductGroup = androidx.activity.p_2.y(_cursor, "productGroup");
			final int _cursorIndexOfShelfLife = androidx.activity.p_2.y(_cursor, "shelfLife");
			final int _cursorIndexOfIsNew = androidx.activity.p_2.y(_cursor, "new");
			final int _cursorIndexOfFamilyId = androidx.activity.p_2.y(_cursor, "familyId");
			// The list is sized to the cursor's row count, so no resizing happens while rows are
			// added.
			final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final UUID _tmpId;
				final String _tmp;
				// A NULL id stays null and is still passed to stringToUuid, so null handling is
				// left to the converter.
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfId);
				}
				_tmpId = _uuidConverter.stringToUuid(_tmp);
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
				// shelfLife and the new flag are read with getInt and have no null check, unlike
				// the text and UUID columns.
				_tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
				final boolean _tmpIsNew;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
				// Any nonzero stored value becomes true, for example 1 gives true and 0 gives
				// false.
				_tmpIsNew = _tmp_1 != 0;
				final UUID _tmpFamilyId;
				final String _tmp_2;
				if (_cursor.isNull(_cursorIndexOfFamilyId)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _cursor.getString(_cursorIndexOfFamilyId);
				}
				_tmpFamilyId = _uuidConverter.stringToUuid(_tmp_2);
				// The arguments follow the Product constructor's order, which differs from the
				// cursor's column order only if the indexes say so.
				final Product _item = new Product(_tmpId,_tmpName,_tmpAvailability,_tmpDescription,_tmpShortDescription,_tmpProductGroup,_tmpShelfLife,_tmpIsNew,_tmpFamilyId);
				_result.add(_item);
			}
			return _result;
		} finally {
			// Closing in finally frees the cursor even when a read or a conversion throws.
			_cursor.close();
		}
	}
}
