/*
 * Writes, deletes and lists Market rows through one k1.o_2 database, binding id, label and
 * position in that column order. The write and delete methods call b(), then c(), run the
 * statement, call m() on success and k() in finally. observeAll passes a position-ordered query
 * and MarketListQuery to k1.w_2.a.
 */
package app.markets;

import androidx.annotation.NonNull;

import de.miritra.byk.additiveguide.markets.Market;

import coroutines.UuidConverter;
import app.sync3.UuidSynchronizedEntityDao;

import java.util.List;
import java.util.UUID;

@SuppressWarnings({"ALL", "unchecked"})
public final class MarketDaoImpl implements MarketDao {
	public final k1.o_2 database;

	public final UuidConverter converter = new UuidConverter(7);

	public final k1.e_2 insertAdapter;

	public final MarketClearQuery deleteAllQuery;

	public MarketDaoImpl(final k1.o_2 database) {
		this.database = database;
		insertAdapter = new k1.e_2(database) {
			@NonNull
			@Override
			public final String b() {
				return "INSERT OR REPLACE INTO `Market` (`id`,`label`,`position`) VALUES (?,?,?)";
			}

			@Override
			public final void d(@NonNull final o1.f_2 statement, final Object o2) {
				final Market entity = (Market) o2;
				converter.getClass();
				final String id = UuidConverter.fromUuid(entity.id);
				if (id == null) {
					statement.T(1);
				} else {
					statement.U(id, 1);
				}
				if (entity.label == null) {
					statement.T(2);
				} else {
					statement.U(entity.label, 2);
				}
				// position is an Integer: null takes the T branch, otherwise its int value goes to
				// y at position 3.
				if (entity.position == null) {
					statement.T(3);
				} else {
					statement.y(3, entity.position.intValue());
				}
			}
		};
		deleteAllQuery = new MarketClearQuery(database);
	}

	@Override
	public final void resetSync() {
		UuidSynchronizedEntityDao.UuidDaoHelper.clearEntities(this);
	}

	@Override
	public final void deleteByUuids(@NonNull final List<UUID> uuids) {
		database.b();
		final StringBuilder _stringBuilder = new StringBuilder();
		_stringBuilder.append("DELETE FROM Market WHERE id IN (");
		final int _inputSize = uuids.size();
		// The loop binds uuids.size() values at positions 1 onward, matching the count given to
		// the builder.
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
	public final g7.o_2 observeAll() {
		// Sorted ascending by position; SQLite places NULL positions before all numbers.
		final k1.q_2 _rawQuery = k1.q_2.f("SELECT * FROM Market ORDER BY position", 0);
		return k1.w_2.a(database, false, new String[] {"Market"}, new MarketListQuery(this, _rawQuery));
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
			// The shared statement is returned through c(_stmt) after k(), even if H() throws.
			deleteAllQuery.c(_stmt);
		}
	}

	@Override
	public final void replaceModels(@NonNull final List<Market> models) {
		database.b();
		database.c();
		try {
			// The statement is INSERT OR REPLACE, so stored rows under ids not in models stay as
			// they are.
			insertAdapter.e(models);
			database.m();
		} finally {
			database.k();
		}
	}
}
