/*
 * Turns a query's rows into a list of UUIDs within call(), each made from the first column by
 * UuidConverter.toUuid. The cursor is obtained from u_2.E for the dao's database and closed in
 * finally. Nothing is looked up by name, so only the column's position matters. finalize calls m
 * on the stored query when this object is collected.
 */
package additives.list;

import android.database.Cursor;

import c9.u_2;
import coroutines.UuidConverter;
import k1.q_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads only column 0 of each row as the id string. The query must put the id first.
 */
public final class FavoriteProductIdsQuery implements Callable {
    public final ProductDao_Impl dao;
    public final q_2 query;

    public FavoriteProductIdsQuery(ProductDao_Impl productDao_Impl, q_2 roomSQLiteQuery) {
        this.dao = productDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Closed in finally. An empty result yields an empty list.
        Cursor query = u_2.E(this.dao.database, this.query, false);
        try {
            // The capacity matches getCount, so the list never has to grow.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // A NULL id reaches toUuid as null.
                String string = query.isNull(0) ? null : query.getString(0);
                // Duplicates are kept, one entry per row, in row order.
                arrayList.add(UuidConverter.toUuid(string));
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
