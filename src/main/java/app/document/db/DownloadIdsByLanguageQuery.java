/*
 * Produces the id list for DownloadDatabase.loadIdsByLanguage. call() opens a cursor over the
 * bound query against the DAO's roomDatabase, turns each row's first column into a UUID through
 * the DAO's uuidConverter, and closes the cursor in a finally. The query object stays with this
 * callable until it is finalized.
 */
package app.document.db;

import android.database.Cursor;

import coroutines.UuidConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Collects column 0 of every row as a UUID, in cursor order.
 */
@SuppressWarnings("unchecked")
public final class DownloadIdsByLanguageQuery implements Callable<Object> {
    public final DownloadDatabase __db;
    public final k1.q_2 query;

    public DownloadIdsByLanguageQuery(DownloadDatabase downloadDatabase, k1.q_2 query) {
        this.__db = downloadDatabase;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // The query's m() runs only here, so call() can be repeated on the same query.
        this.query.m();
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = c9.u_2.E(this.__db.roomDatabase, this.query, false);
        try {
            // getCount() only sets the starting capacity; the list ends up with exactly one entry
            // per row read, and with none when no row matches.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL cell is passed to fromString as null and is not skipped.
                String string = cursor.isNull(0) ? null : cursor.getString(0);
                this.__db.uuidConverter.getClass();
                arrayList.add(UuidConverter.fromString(string));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if converting a row throws partway through the loop.
            cursor.close();
        }
    }
}
