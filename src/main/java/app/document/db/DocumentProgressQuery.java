/*
 * Reads the first row of a prepared query as a QueueProgress built from its first two integer
 * columns.
 */
package app.document.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DocumentProgressQuery implements Callable<Object> {
    public final DocumentDatabase __db;
    public final k1.q_2 query;

    public DocumentProgressQuery(DocumentDatabase documentDatabase, k1.q_2 query) {
        this.__db = documentDatabase;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.m();
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = c9.u_2.E(this.__db.roomDatabase, this.query, false);
        try {
            // Only the first row counts; a result with no rows returns null, and the cursor is
            // closed either way.
            return cursor.moveToFirst() ? new QueueProgress(cursor.getInt(0), cursor.getInt(1)) : null;
        } finally {
            cursor.close();
        }
    }
}
