/*
 * call() runs the held statement on the database of the given CategoryDaoImpl and turns each
 * cursor row into a RawFavoriteCategory. Each row supplies id and parentId as UUIDs, name, a
 * product count and a favorite flag. The cursor is closed in finally on both normal and failing
 * paths.
 */
package app.markets;

import android.database.Cursor;

import coroutines.UuidConverter;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class FavoriteCategoryListQuery implements Callable {
    public final CategoryDaoImpl database;

    public final k1.q_2 statement;

    public FavoriteCategoryListQuery(CategoryDaoImpl database, k1.q_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        k1.o_2 roomDatabase = this.database.database;
        UuidConverter converter = this.database.converter;
        Cursor query = c9.u_2.E(roomDatabase, this.statement, false);
        try {
            int indexId = androidx.activity.p_2.y(query, "id");
            int indexParentId = androidx.activity.p_2.y(query, "parentId");
            int indexName = androidx.activity.p_2.y(query, "name");
            int indexProducts = androidx.activity.p_2.y(query, "products");
            int indexFavorite = androidx.activity.p_2.y(query, "favorite");
            // The list is presized to the row count, and an empty cursor returns an empty list.
            ArrayList result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String str = null;
                String tmp = query.isNull(indexId) ? null : query.getString(indexId);
                // This throws NullPointerException when the DAO holds no converter; toUuid is
                // static.
                converter.getClass();
                UUID id = UuidConverter.toUuid(tmp);
                UUID parentId = UuidConverter.toUuid(query.isNull(indexParentId) ? null : query.getString(indexParentId));
                // str is reset to null on every row, so a NULL name reaches the constructor as
                // null.
                if (!query.isNull(indexName)) {
                    str = query.getString(indexName);
                }
                // favorite is stored as an integer: 0 becomes false, and any other value, such as
                // 1, becomes true.
                result.add(new RawFavoriteCategory(id, parentId, str, query.getInt(indexProducts), query.getInt(indexFavorite) != 0));
            }
            return result;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.m();
    }
}
