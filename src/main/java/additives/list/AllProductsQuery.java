/*
 * Reads every row of a product query into a list of Product inside call(). The cursor comes from
 * u_2.E on the dao's database. The nine column indexes are looked up once by name, and each row
 * becomes one Product, with its id and familyId turned into UUIDs by UuidConverter. The query must
 * therefore select all nine named columns. finalize calls m on the held query when this object is
 * collected.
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
 * Maps every result row to a Product. No rows give an empty list.
 */
public final class AllProductsQuery implements Callable {
    public final ProductDao_Impl dao;
    public final q_2 query;

    public AllProductsQuery(ProductDao_Impl productDao_Impl, q_2 roomSQLiteQuery) {
        this.dao = productDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Closed in finally, including when a row fails to map.
        Cursor query = u_2.E(this.dao.database, this.query, false);
        try {
            // Each lookup throws IllegalArgumentException when the name is absent from the result,
            // so a query without one of these columns fails before any row is read.
            int y = p_2.y(query, "id");
            int y2 = p_2.y(query, "name");
            int y3 = p_2.y(query, "availability");
            int y4 = p_2.y(query, "description");
            int y5 = p_2.y(query, "shortDescription");
            int y6 = p_2.y(query, "productGroup");
            int y7 = p_2.y(query, "shelfLife");
            int y8 = p_2.y(query, "new");
            int y9 = p_2.y(query, "familyId");
            // Presized to the row count, so the list never grows while rows are added.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(y) ? null : query.getString(y);
                // NULL text columns become null. shelfLife is not null-checked, and a nonzero
                // "new" value is read as true.
                arrayList.add(new Product(UuidConverter.toUuid(string), query.isNull(y2) ? null : query.getString(y2), query.isNull(y3) ? null : query.getString(y3), query.isNull(y4) ? null : query.getString(y4), query.isNull(y5) ? null : query.getString(y5), query.isNull(y6) ? null : query.getString(y6), query.getInt(y7), query.getInt(y8) != 0, UuidConverter.toUuid(query.isNull(y9) ? null : query.getString(y9))));
            }
            // The list keeps the cursor's row order.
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
