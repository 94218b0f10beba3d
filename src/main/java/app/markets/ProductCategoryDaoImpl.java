/*
 * Stores ProductCategory links, which place a product in a category with a recommendation, and
 * reads them back joined to Product. Writes use a prepared insert-or-replace statement, a
 * delete-all statement and a delete SQL built per id list; the two observers pass k1.w_2.a the
 * tables they read plus a Callable, ProductIdsQuery or ExtendedProductsQuery, that runs the query.
 * ExtendedProductsQuery calls loadProducts to attach whole Product rows. UUIDs become strings
 * through n8.a0_2.e and come back through n8.a0_2.f.
 */
package app.markets;

import android.database.Cursor;

import app.sync3.UuidSynchronizedEntityDao;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.ProductCategory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class ProductCategoryDaoImpl implements ProductCategoryDao {
    public final k1.o_2 database;
    /**
     * Only getClass() is called on the converter fields; the conversions themselves are static
     * calls on n8.a0_2.
     */
    public final n8.a0_2 uuidConverter;
    public final n8.a0_2 enumConverter;
    public final k1.e_2 insertStatement;
    public final k1.y_2 deleteAllStatement;

    public ProductCategoryDaoImpl(k1.o_2 database) {
        this.database = database;
        this.uuidConverter = new n8.a0_2(7);
        this.enumConverter = new n8.a0_2(6);
        // INSERT OR REPLACE overwrites a row whose key already exists instead of failing, so
        // replaceModels can rewrite existing links.
        this.insertStatement = new k1.e_2(database) {
            @Override
            public final String b() {
                return "INSERT OR REPLACE INTO `ProductCategory` (`id`,`productId`,`categoryId`,`recommendation`) VALUES (?,?,?,?)";
            }

            @Override
            public final void d(o1.f_2 statement, Object entity) {
                // Binds in VALUES order: recordId to 1, productId to 2, categoryId to 3,
                // recommendation to 4; a null string goes through T, any other through U.
                ProductCategory value = (ProductCategory) entity;
                n8.a0_2 converter = ProductCategoryDaoImpl.this.uuidConverter;
                converter.getClass();
                final UUID recordId = value.recordId;
                final String recordIdText = n8.a0_2.e(recordId);
                if (recordIdText == null) {
                    statement.T(1);
                } else {
                    statement.U(recordIdText, 1);
                }
                n8.a0_2 converter2 = ProductCategoryDaoImpl.this.uuidConverter;
                converter2.getClass();
                final UUID productId = value.productId;
                final String productIdText = n8.a0_2.e(productId);
                if (productIdText == null) {
                    statement.T(2);
                } else {
                    statement.U(productIdText, 2);
                }
                final UUID categoryId = value.categoryId;
                final String categoryIdText = n8.a0_2.e(categoryId);
                if (categoryIdText == null) {
                    statement.T(3);
                } else {
                    statement.U(categoryIdText, 3);
                }
                n8.a0_2 converter3 = ProductCategoryDaoImpl.this.enumConverter;
                converter3.getClass();
                final SortOrder sortOrder = value.recommendation;
                f8.j_2.f(sortOrder, "value");
                // The constant name is stored and read back with SortOrder.valueOf, so renaming a
                // constant leaves existing rows unreadable; ORDER BY recommendation in both
                // queries compares these names as text.
                final String name = sortOrder.name();
                if (name == null) {
                    statement.T(4);
                } else {
                    statement.U(name, 4);
                }
            }
        };
        this.deleteAllStatement = new k1.y_2(database) {
            @Override
            public final String b() {
                return "DELETE FROM ProductCategory";
            }
        };
    }


    @Override
    public final void resetSync() {
        UuidSynchronizedEntityDao.UuidDaoHelper.clearEntities(this);
    }

    /**
     * Fills map's values in place: each key is a product id string, and afterwards a key maps to
     * its Product if a row with that id exists, while other keys keep their value. An empty map
     * returns before any query.
     */
    public final void loadProducts(androidx.collection.ArrayMap<String, Product> map) {
        n8.a0_2 uuidConverter = this.uuidConverter;
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // SQLite limits the number of bound arguments, so large maps are loaded in batches of 999
        if (map.size() > 999) {
            // Example with 2500 keys: batches of 999, 999 and 502 each go to a recursive call,
            // which takes the direct query path because 999 is not above the limit, and putAll
            // copies each filled batch back into map.
            androidx.collection.ArrayMap<String, Product> batch = new androidx.collection.ArrayMap<>(999);
            int size = map.size();
            int count = 0;
            for (int index = 0; index < size; ++index) {
                batch.put(map.keyAt(index), null);
                ++count;
                if (count == 999) {
                    this.loadProducts(batch);
                    map.putAll((java.util.Map<String, Product>) batch);
                    batch = new androidx.collection.ArrayMap<>(999);
                    count = 0;
                }
            }
            // A zero count means the last batch was already flushed inside the loop, as with
            // exactly 1998 keys.
            if (count <= 0) {
                return;
            }
            this.loadProducts(batch);
            map.putAll((java.util.Map<String, Product>) batch);
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT `id`,`name`,`availability`,`description`,`shortDescription`,`productGroup`,`shelfLife`,`new`,`familyId` FROM `Product` WHERE `id` IN (");
        final int placeholderCount = keySet.size();
        e0.b_2.h(sb, placeholderCount);
        sb.append(")");
        final String sql = sb.toString();
        // One bound argument per key; keys are bound at positions 1 to n in key-set iteration
        // order.
        final int argCount = 0 + placeholderCount;
        final k1.q_2 query = k1.q_2.f(sql, argCount);
        Iterator<String> iterator = keySet.iterator();
        int bindIndex = 1;
        while (iterator.hasNext()) {
            final String value = iterator.next();
            if (value == null) {
                query.T(bindIndex);
            } else {
                query.U(value, bindIndex);
            }
            ++bindIndex;
        }
        final Cursor cursor = c9.u_2.E(this.database, query, false);
        try {
            final int idIndex = androidx.activity.p_2.x(cursor, "id");
            // With an idIndex of -1 the method returns and no value in map changes.
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                final String key = cursor.getString(idIndex);
                // Rows whose id is not a key are skipped, so only requested products are stored.
                if (!map.containsKey(key)) {
                    continue;
                }
                uuidConverter.getClass();
                String idText;
                // Columns are read by position 0 to 8, matching the SELECT list, so that list and
                // these indexes must change together.
                if (cursor.isNull(0)) {
                    idText = null;
                } else {
                    idText = cursor.getString(0);
                }
                final UUID id = n8.a0_2.f(idText);
                String name;
                if (cursor.isNull(1)) {
                    name = null;
                } else {
                    name = cursor.getString(1);
                }
                String availability;
                if (cursor.isNull(2)) {
                    availability = null;
                } else {
                    availability = cursor.getString(2);
                }
                String description;
                if (cursor.isNull(3)) {
                    description = null;
                } else {
                    description = cursor.getString(3);
                }
                String shortDescription;
                if (cursor.isNull(4)) {
                    shortDescription = null;
                } else {
                    shortDescription = cursor.getString(4);
                }
                String productGroup;
                if (cursor.isNull(5)) {
                    productGroup = null;
                } else {
                    productGroup = cursor.getString(5);
                }
                final int shelfLife = cursor.getInt(6);
                boolean isNew = true;
                // Any nonzero value in the new column reads as true; only 0 gives false.
                if (cursor.getInt(7) == 0) {
                    isNew = false;
                }
                String familyIdText;
                if (cursor.isNull(8)) {
                    familyIdText = null;
                } else {
                    familyIdText = cursor.getString(8);
                }
                map.put(key, new Product(id, name, availability, description, shortDescription, productGroup, shelfLife, isNew, n8.a0_2.f(familyIdText)));
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void deleteByUuids(List<UUID> uuids) {
        final k1.o_2 database = this.database;
        // The statement is compiled before c() and run between c() and k(), with m() only after
        // H() returns; if H() throws, k() still runs without m().
        database.b();
        final StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ProductCategory WHERE id IN (");
        e0.b_2.h(sb, uuids.size());
        sb.append(")");
        final String sql = sb.toString();
        o1.f_2 statement = database.d(sql);
        int index = 1;
        for (UUID next : uuids) {
            this.uuidConverter.getClass();
            final String uuidText = n8.a0_2.e(next);
            if (uuidText == null) {
                statement.T(index);
            } else {
                statement.U(uuidText, index);
            }
            ++index;
        }
        database.c();
        try {
            statement.H();
            database.m();
        } finally {
            database.k();
        }
    }

    @Override
    public final void clear() {
        final k1.o_2 database = this.database;
        database.b();
        final k1.y_2 deleteAllStatement = this.deleteAllStatement;
        // The statement from deleteAllStatement.a() is handed back through c(statement) in the
        // finally block, after k(), whether or not H() throws.
        final o1.f_2 statement = deleteAllStatement.a();
        database.c();
        try {
            statement.H();
            database.m();
        } finally {
            database.k();
            deleteAllStatement.c(statement);
        }
    }

    @Override
    public final g7.o_2 observeFavoriteProducts() {
        // Ids come from links whose categoryId is in Favorite; with no DISTINCT, a product linked
        // to two favorite categories appears twice. The three table names passed along are the
        // ones the query reads.
        return k1.w_2.a(this.database, true, new String[] { "ProductCategory", "Product", "Favorite" }, new ProductIdsQuery(this, k1.q_2.f("SELECT p.id FROM ProductCategory pc JOIN Product p ON pc.productId = p.id WHERE categoryId IN (SELECT id FROM Favorite)  ORDER BY pc.recommendation ASC", 0)));
    }

    @Override
    public final void replaceModels(List<ProductCategory> models) {
        final k1.o_2 database = this.database;
        database.b();
        database.c();
        try {
            // All models are written inside one c()/k() block, so m() is reached only after every
            // row is inserted.
            this.insertStatement.e(models);
            database.m();
        } finally {
            database.k();
        }
    }

    @Override
    public final g7.o_2 observeByCategory(UUID categoryId) {
        // The join keeps only links whose productId has a Product row, so loadProducts in
        // ExtendedProductsQuery finds a Product for each row read in the same block.
        final k1.q_2 query = k1.q_2.f("SELECT pc.* FROM ProductCategory pc JOIN Product p ON pc.productId = p.id WHERE categoryId = ?  ORDER BY pc.recommendation ASC", 1);
        n8.a0_2 uuidConverter = this.uuidConverter;
        uuidConverter.getClass();
        final String categoryIdText = n8.a0_2.e(categoryId);
        if (categoryIdText == null) {
            query.T(1);
        } else {
            query.U(categoryIdText, 1);
        }
        return k1.w_2.a(this.database, true, new String[] { "Product", "ProductCategory" }, new ExtendedProductsQuery(this, query));
    }
}
