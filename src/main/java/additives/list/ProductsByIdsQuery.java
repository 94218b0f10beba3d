/*
 * Loads the products of a query into a list of Product inside call(): one cursor from u_2.E on the
 * dao's database, nine column positions resolved by name, then one Product per row, with UUIDs
 * made by UuidConverter for id and familyId. Products come back in the cursor's order, which the
 * query decides. finalize calls m on the kept query when this object is collected.
 */
package additives.list;

import android.database.Cursor;

import androidx.activity.p_2;

import de.miritra.byk.additiveguide.additives.Product;

import c9.u_2;
import coroutines.UuidConverter;
import k1.q_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row to a Product. An empty result gives an empty list, never null.
 */
public final class ProductsByIdsQuery implements Callable {
    public final ProductDao_Impl dao;
    public final q_2 query;

    public ProductsByIdsQuery(ProductDao_Impl productDao_Impl, q_2 roomSQLiteQuery) {
        this.dao = productDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Closed in finally whether mapping finishes or throws.
        Cursor query = u_2.E(this.dao.database, this.query, false);
        try {
            // Throws IllegalArgumentException if the result has no such column, before the loop
            // starts.
            int y = p_2.y(query, "id");
            int y2 = p_2.y(query, "name");
            int y3 = p_2.y(query, "availability");
            int y4 = p_2.y(query, "description");
            int y5 = p_2.y(query, "shortDescription");
            int y6 = p_2.y(query, "productGroup");
            int y7 = p_2.y(query, "shelfLife");
            int y8 = p_2.y(query, "new");
            int y9 = p_2.y(query, "familyId");
            // Presized to the row count, so adding rows never grows the list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(y) ? null : query.getString(y);
                // Text columns map NULL to null, shelfLife is read without a null check, and any
                // nonzero "new" value means true.
                arrayList.add(new Product(UuidConverter.toUuid(string), query.isNull(y2) ? null : query.getString(y2), query.isNull(y3) ? null : query.getString(y3), query.isNull(y4) ? null : query.getString(y4), query.isNull(y5) ? null : query.getString(y5), query.isNull(y6) ? null : query.getString(y6), query.getInt(y7), query.getInt(y8) != 0, UuidConverter.toUuid(query.isNull(y9) ? null : query.getString(y9))));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.m();
    }
}
