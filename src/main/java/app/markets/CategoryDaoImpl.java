/*
 * Writes, deletes and reads Category rows through one k1.o_2 database object. Writes go through
 * insertAdapter, whose statement binds id, parentId, name and image in that order. Both delete
 * methods call b(), get a statement, then call c(), H() and m(), and finish with k() in a finally
 * block. Each query method builds a k1.q_2 with its argument bound. It hands that statement to
 * k1.w_2.a, along with the tables the SQL reads and a callable that receives the statement.
 */
package app.markets;

import androidx.annotation.NonNull;

import de.miritra.byk.additiveguide.markets.Category;

import coroutines.UuidConverter;
import app.sync3.UuidSynchronizedEntityDao;

import java.util.List;
import java.util.UUID;

public final class CategoryDaoImpl implements CategoryDao {
	public final k1.o_2 database;

	public final UuidConverter converter = new UuidConverter(7);

	public final k1.e_2 insertAdapter;

	public final CategoryClearQuery deleteAllQuery;

	public CategoryDaoImpl(final k1.o_2 database) {
		this.database = database;
		insertAdapter = new k1.e_2(database) {
			@NonNull
			@Override
			public final String b() {
				// INSERT OR REPLACE makes a key conflict replace the stored row instead of
				// failing. The column order here fixes the bind positions 1 to 4 used in d.
				return "INSERT OR REPLACE INTO `Category` (`id`,`parentId`,`name`,`image`) VALUES (?,?,?,?)";
			}

			@Override
			public final void d(@NonNull final o1.f_2 statement, final Object o2) {
				// The cast assumes only Category objects reach this adapter; anything else throws
				// ClassCastException before any position is bound.
				final Category entity = (Category) o2;
				converter.getClass();
				final String id = UuidConverter.fromUuid(entity.id);
				// Every column follows one pattern: a null value takes the T branch, otherwise U
				// receives the value and its 1-based position.
				if (id == null) {
					statement.T(1);
				} else {
					statement.U(id, 1);
				}
				converter.getClass();
				final String parentId = UuidConverter.fromUuid(entity.parentId);
				if (parentId == null) {
					statement.T(2);
				} else {
					statement.U(parentId, 2);
				}
				if (entity.name == null) {
					statement.T(3);
				} else {
					statement.U(entity.name, 3);
				}
				if (entity.image == null) {
					statement.T(4);
				} else {
					statement.U(entity.image, 4);
				}
			}
		};
		deleteAllQuery = new CategoryClearQuery(database);
	}

	@Override
	public final void resetSync() {
		UuidSynchronizedEntityDao.UuidDaoHelper.clearEntities(this);
	}

	@Override
	public final void deleteByUuids(@NonNull final List<UUID> uuids) {
		database.b();
		final StringBuilder _stringBuilder = new StringBuilder();
		_stringBuilder.append("DELETE FROM Category WHERE id IN (");
		final int _inputSize = uuids.size();
		// The builder gets the list size, and the loop below binds exactly that many values at
		// positions 1 to size; for three UUIDs those are 1, 2 and 3.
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
		// m() is reached only if H() returns without throwing, while k() runs in finally either
		// way, so every c() here is paired with a k().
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
		// The statement comes from deleteAllQuery rather than d(), and goes back through c(_stmt)
		// after k(), even when H() throws.
		final o1.f_2 _stmt = deleteAllQuery.a();
		database.c();
		try {
			_stmt.H();
			database.m();
		} finally {
			database.k();
			deleteAllQuery.c(_stmt);
		}
	}

	@Override
	public final void replaceModels(@NonNull final List<Category> models) {
		database.b();
		database.c();
		try {
			// The adapter's statement is INSERT OR REPLACE, so stored rows under ids that are not
			// in models are left untouched.
			insertAdapter.e(models);
			database.m();
		} finally {
			database.k();
		}
	}

	@Override
	@NonNull
	public final g7.o_2 observeProducts(
		@NonNull final UUID categoryId) {
		// The recursive CTE starts from the direct children of categoryId and keeps adding
		// children of rows already found, so for A over B over C, a call with A collects B and C.
		// Products linked to any of them through ProductCategory come back ordered by name, and
		// the anchor does not include categoryId itself. UNION drops rows already produced, so a
		// cycle in parentId ends the recursion.
		final String _sql = "WITH RECURSIVE subCategoryIds(id) AS (SELECT id FROM Category WHERE parentId = ? UNION SELECT child.id FROM Category child JOIN subCategoryIds parent ON parent.id = child.parentId) SELECT * FROM Product WHERE id IN (SELECT productId FROM ProductCategory WHERE categoryId IN (SELECT id FROM subCategoryIds)) ORDER BY name ASC";
		final k1.q_2 _statement = k1.q_2.f(_sql, 1);
		converter.getClass();
		final String _tmp = UuidConverter.fromUuid(categoryId);
		if (_tmp == null) {
			_statement.T(1);
		} else {
			_statement.U(_tmp, 1);
		}
		return k1.w_2.a(database, false, new String[]{"Category","Product","ProductCategory"}, new ProductQueryCallable(this, _statement));
	}

	@Override
	@NonNull
	public final g7.o_2 observeParentChain(@NonNull final UUID categoryId) {
		// Starts from the row whose id is categoryId and repeatedly adds the row whose id equals
		// the last row's parentId. For C under B under A the result holds C, B and A. No ORDER BY
		// is given.
		final String _sql = "WITH RECURSIVE parentCategoriesCte(id, parentId, name, image) AS (SELECT * FROM Category WHERE id = ? UNION SELECT parent.* FROM Category parent JOIN parentCategoriesCte child ON child.parentId = parent.id) SELECT * FROM parentCategoriesCte";
		final k1.q_2 _statement = k1.q_2.f(_sql, 1);
		converter.getClass();
		final String _tmp = UuidConverter.fromUuid(categoryId);
		if (_tmp == null) {
			_statement.T(1);
		} else {
			_statement.U(_tmp, 1);
		}
		return k1.w_2.a(database, false, new String[]{"Category"}, new CategoryQueryCallable(this, _statement));
	}

	@Override
	@NonNull
	public final g7.o_2 observeChildren(@NonNull final UUID parentId) {
		final String _sql = "SELECT * FROM Category WHERE parentId = ?";
		final k1.q_2 _statement = k1.q_2.f(_sql, 1);
		converter.getClass();
		final String _tmp = UuidConverter.fromUuid(parentId);
		if (_tmp == null) {
			_statement.T(1);
		} else {
			_statement.U(_tmp, 1);
		}
		return k1.w_2.a(database, false, new String[]{"Category"}, new CategoryListQuery(this, _statement));
	}

	@Override
	@NonNull
	public final g7.o_2 observeFavorites() {
		// The anchor takes each category with a Favorite row of the same id, counts its
		// ProductCategory rows into products and sets favorite to 1. The recursive part adds every
		// ancestor with products and favorite at 0. UNION compares whole rows, so a favorite that
		// is also an ancestor of another favorite appears twice, once with favorite 1 and once
		// with 0.
		final String _sql = "WITH RECURSIVE favoriteCategoriesCte(id, parentId, name, products, favorite) AS (SELECT c.id, c.parentId, c.name, (SELECT COUNT(pc.id) FROM ProductCategory pc WHERE pc.categoryId = c.id) AS products, 1 AS favorite FROM Category c JOIN Favorite f ON f.id = c.id UNION SELECT parent.id, parent.parentId, parent.name, 0 AS products, 0 AS favorite FROM Category parent JOIN favoriteCategoriesCte child ON child.parentId = parent.id) SELECT * FROM favoriteCategoriesCte ORDER BY name";
		final k1.q_2 _statement = k1.q_2.f(_sql, 0);
		return k1.w_2.a(database, false, new String[]{"ProductCategory","Category","Favorite"}, new FavoriteCategoryListQuery(this, _statement));
	}
}
