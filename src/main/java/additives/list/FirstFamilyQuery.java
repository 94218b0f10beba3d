/*
 * Maps the lookup of one family by id to a single Family, or to null when no row matches.
 */
package additives.list;

import android.database.Cursor;

import de.miritra.byk.additiveguide.additives.Family;

import coroutines.UuidConverter;
import java.util.concurrent.Callable;

public final class FirstFamilyQuery implements Callable {
    public final FamilyDaoImpl dao;
    public final k1.q_2 query;

    public FirstFamilyQuery(FamilyDaoImpl familyDaoImpl, k1.q_2 roomSQLiteQuery) {
        this.dao = familyDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        UuidConverter uuidConverter;
        Family family;
        Cursor query = c9.u_2.E(this.dao.__roomDatabase, this.query, false);
        try {
            int columnIndexOrThrow = androidx.activity.p_2.y(query, "id");
            int columnIndexOrThrow2 = androidx.activity.p_2.y(query, "name");
            // Only the first row is read and any further rows are ignored; when moveToFirst finds
            // no row, null is returned.
            if (query.moveToFirst()) {
                uuidConverter = this.dao.uuidConverter;
                family = new Family(uuidConverter.fromDbString(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
            } else {
                family = null;
            }
            return family;
        } finally {
            // Closing in finally releases the cursor even when reading a column or converting the
            // id throws.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.m();
    }
}
