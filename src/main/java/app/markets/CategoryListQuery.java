/*
 * call() runs the held statement against the database of the given CategoryDaoImpl and builds one
 * Category per cursor row from the id, parentId, name and image columns. The id and parentId text
 * goes through UuidConverter.toUuid. The cursor is closed in a finally block, so it is closed
 * whether the row loop ends normally or throws.
 */
package app.markets;

import android.database.Cursor;

import coroutines.UuidConverter;
import de.miritra.byk.additiveguide.markets.Category;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class CategoryListQuery implements Callable {
    public final CategoryDaoImpl database;

    public final k1.q_2 statement;

    public CategoryListQuery(CategoryDaoImpl database, k1.q_2 statement) {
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
            int indexImage = androidx.activity.p_2.y(query, "image");
            // Presized to the cursor's row count; a query with no rows returns an empty list, not
            // null.
            ArrayList result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String str = null;
                // SQL NULL is read as Java null instead of calling getString; parentId below is
                // read the same way.
                String tmp = query.isNull(indexId) ? null : query.getString(indexId);
                // converter.getClass() throws NullPointerException if the DAO holds no converter;
                // toUuid itself is called statically.
                converter.getClass();
                UUID id = UuidConverter.toUuid(tmp);
                UUID parentId = UuidConverter.toUuid(query.isNull(indexParentId) ? null : query.getString(indexParentId));
                String name = query.isNull(indexName) ? null : query.getString(indexName);
                // str starts as null on every row, so a NULL image column leaves the Category's
                // image null.
                if (!query.isNull(indexImage)) {
                    str = query.getString(indexImage);
                }
                result.add(new Category(id, parentId, name, str));
            }
            return result;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Runs when the garbage collector reclaims this query and calls m() on the statement.
        this.statement.m();
    }
}
