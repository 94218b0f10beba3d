/*
 * Runs the family list query and turns each cursor row into a Family, converting the id string
 * back to a UUID through the DAO's converter.
 */
package additives.list;

import android.database.Cursor;

import de.miritra.byk.additiveguide.additives.Family;

import coroutines.UuidConverter;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FamilyListQuery implements Callable {
    public final FamilyDaoImpl dao;
    public final k1.q_2 query;

    public FamilyListQuery(FamilyDaoImpl familyDaoImpl, k1.q_2 roomSQLiteQuery) {
        this.dao = familyDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        UuidConverter uuidConverter;
        Cursor query = c9.u_2.E(this.dao.__roomDatabase, this.query, false);
        try {
            // Column positions are looked up by name once before the loop, so the mapping does not
            // depend on the column order of SELECT *.
            int columnIndexOrThrow = androidx.activity.p_2.y(query, "id");
            int columnIndexOrThrow2 = androidx.activity.p_2.y(query, "name");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                uuidConverter = this.dao.uuidConverter;
                // A null id column passes null to fromDbString, and a null name becomes a null
                // name; an empty cursor gives an empty list.
                arrayList.add(new Family(uuidConverter.fromDbString(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // m() is not called in call(), so the query stays available for later calls; it runs only
        // when this callable is finalized.
        this.query.m();
    }
}
