/*
 * Executes the product-filtered outdated-ids query from DocumentDaoImpl.loadOutdatedIds(List,
 * DocumentType) and collects column 0 of each row as a UUID, keeping duplicates and cursor order;
 * no rows give an empty list.
 */
package app.document.db;

import android.database.Cursor;

import coroutines.UuidConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class ProductFilteredDocumentIdsQuery implements Callable<List<UUID>> {
    public final DocumentDaoImpl this$0;
    public final k1.q_2 $statement;

    public ProductFilteredDocumentIdsQuery(DocumentDaoImpl documentDaoImpl, k1.q_2 roomSQLiteQuery) {
        this.this$0 = documentDaoImpl;
        this.$statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.$statement.m();
    }

    @Override
    public List<UUID> call() {
        Cursor cursor = c9.u_2.E(this.this$0.database, this.$statement, false);
        try {
            // The list is presized to the row count, and the cursor closes in finally even when a
            // conversion throws.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(0) ? null : cursor.getString(0);
                this.this$0.uuidConverter.getClass();
                arrayList.add(UuidConverter.stringToUuid(string));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
