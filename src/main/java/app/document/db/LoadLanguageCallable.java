/*
 * Runs a prepared Room query and turns its first row into a DocumentLanguage built from a code and
 * three counts. It returns null when there are no rows. The cursor is closed in finally, and the
 * query is released only on finalization.
 */
package app.document.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.util.DbUtil;

import java.util.concurrent.Callable;

public final class LoadLanguageCallable implements Callable<DocumentLanguage> {

    public LoadLanguageCallable(DocumentDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final DocumentLanguage call() {
        Cursor cursor = DbUtil.query(this.database.database, this.query, false);

        DocumentLanguage result;

        try {
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String code;
                // A NULL code is passed on to the DocumentLanguage constructor, which rejects it
                // by throwing.
                if (cursor.isNull(0)) {
                    code = null;
                } else {
                    code = cursor.getString(0);
                }

                // Columns 1 to 3 hold the counts; the constructor takes them before the code.
                int updates = cursor.getInt(1);
                int loaded = cursor.getInt(2);
                int total = cursor.getInt(3);

                result = new DocumentLanguage(updates, loaded, total, code);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
        }

        return result;
    }


    @Override
    public final void finalize() {
        this.query.release();
    }

    private final DocumentDaoImpl database;
    private final RoomSQLiteQuery query;
}
