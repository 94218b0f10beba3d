/*
 * Runs a prepared query against the product DAO's database and maps the first row of the result to
 * a Product, or to null when there is no row. As a Callable it can be handed to code that runs it
 * later or on another thread. The cursor is always closed, even when mapping throws, and finalize
 * passes the held query on through q_2.m.
 */
package additives.list;

import android.database.Cursor;

import androidx.activity.p_2;

import de.miritra.byk.additiveguide.additives.Product;

import c9.u_2;
import coroutines.UuidConverter;
import k1.q_2;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class SingleProductQuery implements Callable {
    public final ProductDao_Impl dao;
    public final q_2 query;

    public SingleProductQuery(ProductDao_Impl productDao_Impl, q_2 roomSQLiteQuery) {
        this.dao = productDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The false argument is passed unchanged to u_2.E. The cursor it returns is the one closed
        // in the finally block.
        Cursor query = u_2.E(this.dao.database, this.query, false);
        try {
            // Each column index comes from p_2.y with a fixed column name, so the mapping below
            // depends on the query's column names rather than their order.
            int y = p_2.y(query, "id");
            int y2 = p_2.y(query, "name");
            int y3 = p_2.y(query, "availability");
            int y4 = p_2.y(query, "description");
            int y5 = p_2.y(query, "shortDescription");
            int y6 = p_2.y(query, "productGroup");
            int y7 = p_2.y(query, "shelfLife");
            int y8 = p_2.y(query, "new");
            int y9 = p_2.y(query, "familyId");
            // Both stay null unless a row is found, so an empty result returns null, and a row
            // with a NULL familyId passes null to the converter.
            Product product = null;
            String string = null;
            // Only the first row is read, and any later rows are ignored.
            if (query.moveToFirst()) {
                String string2 = query.isNull(y) ? null : query.getString(y);
                UUID uuid = UuidConverter.toUuid(string2);
                String string3 = query.isNull(y2) ? null : query.getString(y2);
                String string4 = query.isNull(y3) ? null : query.getString(y3);
                String string5 = query.isNull(y4) ? null : query.getString(y4);
                String string6 = query.isNull(y5) ? null : query.getString(y5);
                String string7 = query.isNull(y6) ? null : query.getString(y6);
                // shelfLife and new are read as plain ints, and any non-zero value of new becomes
                // true; for example, 1 or 2 both give true.
                int i = query.getInt(y7);
                boolean z = query.getInt(y8) != 0;
                // familyId is the only nullable column that writes into the shared string
                // variable, which is why it is checked with a separate if.
                if (!query.isNull(y9)) {
                    string = query.getString(y9);
                }
                UUID uuid2 = UuidConverter.toUuid(string);
                // The constructor arguments follow the column order: id, name, availability,
                // description, shortDescription, productGroup, shelfLife, new, familyId.
                product = new Product(uuid, string3, string4, string5, string6, string7, i, z, uuid2);
            }
            return product;
        } finally {
            // Closing in finally releases the cursor on both the normal return and an exception.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Calls m on the held query when the object is finalized.
        this.query.m();
    }
}
