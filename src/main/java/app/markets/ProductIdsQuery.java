/*
 * Runs a one-column query and returns the UUIDs it yields, in row order, as a list;
 * ProductCategoryDaoImpl uses it for the favorite products stream.
 */
package app.markets;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class ProductIdsQuery implements Callable {
    public final ProductCategoryDaoImpl dao;
    public final k1.q_2 query;

    public ProductIdsQuery(final ProductCategoryDaoImpl dao, final k1.q_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final java.lang.Object call() {
        final ProductCategoryDaoImpl dao = this.dao;
        final k1.o_2 database = dao.database;
        // The cursor is closed in the inner finally before database.k() runs in the outer one, and
        // m() is reached only after every row is read.
        database.c();
        try {
            final Cursor cursor = c9.u_2.E(database, query, false);
            try {
                final ArrayList<UUID> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String idText;
                    // A null id is passed to n8.a0_2.f as null rather than skipped.
                    if (cursor.isNull(0)) {
                        idText = null;
                    } else {
                        idText = cursor.getString(0);
                    }
                    dao.uuidConverter.getClass();
                    list.add(n8.a0_2.f(idText));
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

    @Override
    public final void finalize() {
        query.m();
    }
}
