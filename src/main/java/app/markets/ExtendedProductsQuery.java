/*
 * Loads a category's link rows and turns each into an ExtendedProduct with its full Product
 * attached. One call makes two passes over the same cursor: the first collects every productId
 * string as a map key, the dao's loadProducts fills those keys in, and the second pass builds the
 * list. Every read runs between database.c() and database.k(), and m() is called only once the
 * list is complete.
 */
package app.markets;

import android.database.Cursor;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class ExtendedProductsQuery implements Callable {
    public final ProductCategoryDaoImpl dao;
    public final k1.q_2 query;

    public ExtendedProductsQuery(final ProductCategoryDaoImpl dao, final k1.q_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final java.lang.Object call() {
        final ProductCategoryDaoImpl dao = this.dao;
        final k1.o_2 database = dao.database;
        final n8.a0_2 uuidConverter = dao.uuidConverter;
        database.c();
        try {
            final Cursor cursor = c9.u_2.E(database, query, true);
            try {
                final int productIdIndex = androidx.activity.p_2.y(cursor, "productId");
                final int categoryIdIndex = androidx.activity.p_2.y(cursor, "categoryId");
                final int recommendationIndex = androidx.activity.p_2.y(cursor, "recommendation");
                // Keys start with null values; loadProducts replaces them with the Product rows it
                // finds, so an id with no Product row stays mapped to null.
                final androidx.collection.ArrayMap<String, Product> products = new androidx.collection.ArrayMap<>();
                while (cursor.moveToNext()) {
                    products.put(cursor.getString(productIdIndex), null);
                }
                // Rewinding to -1 makes the next moveToNext land on the first row again.
                cursor.moveToPosition(-1);
                dao.loadProducts(products);
                final ArrayList<ExtendedProduct> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String productIdText;
                    if (cursor.isNull(productIdIndex)) {
                        productIdText = null;
                    } else {
                        productIdText = cursor.getString(productIdIndex);
                    }
                    uuidConverter.getClass();
                    final UUID productId = n8.a0_2.f(productIdText);
                    String categoryIdText;
                    if (cursor.isNull(categoryIdIndex)) {
                        categoryIdText = null;
                    } else {
                        categoryIdText = cursor.getString(categoryIdIndex);
                    }
                    final UUID categoryId = n8.a0_2.f(categoryIdText);
                    String recommendationText;
                    if (cursor.isNull(recommendationIndex)) {
                        recommendationText = null;
                    } else {
                        recommendationText = cursor.getString(recommendationIndex);
                    }
                    dao.enumConverter.getClass();
                    f8.j_2.f((Object)recommendationText, "value");
                    // SortOrder.valueOf throws IllegalArgumentException for stored text that
                    // matches no constant, so the column must hold an exact constant name.
                    final SortOrder recommendation = SortOrder.valueOf(recommendationText);
                    // The lookup uses the raw cursor string, the same key the first pass stored.
                    final Product product = products.getOrDefault(cursor.getString(productIdIndex), null);
                    list.add(new ExtendedProduct(productId, categoryId, recommendation, product));
                }
                database.m();
                return list;
            } finally {
                cursor.close();
            }
        } finally {
            database.k();
        }
    }

    /**
     * query.m() runs here rather than in call(), so every call reuses the same query object.
     */
    @Override
    public final void finalize() {
        query.m();
    }
}
