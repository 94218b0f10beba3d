/*
 * Maps the favorite-families query into FavoriteFamily objects that carry id, name and product
 * count.
 */
package additives.list;

import android.database.Cursor;

import coroutines.UuidConverter;
import app.favorites.FavoriteFamily;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FamilyProductCountQuery implements Callable {
    public final FamilyDaoImpl dao;
    public final k1.q_2 query;

    public FamilyProductCountQuery(FamilyDaoImpl familyDaoImpl, k1.q_2 roomSQLiteQuery) {
        this.dao = familyDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        UuidConverter uuidConverter;
        Cursor query = c9.u_2.E(this.dao.__roomDatabase, this.query, false);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                uuidConverter = this.dao.uuidConverter;
                // Columns are read by position: 0 is fp.id, 1 is fp.name and 2 is the products
                // count, in the SELECT order of getFamiliesWithProductCount, so reordering that
                // SELECT breaks this mapping.
                arrayList.add(new FavoriteFamily(uuidConverter.fromDbString(query.isNull(0) ? null : query.getString(0)), query.isNull(1) ? null : query.getString(1), query.getInt(2)));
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
