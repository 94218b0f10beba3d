/*
 * Runs a prepared Room query against the document DAO's database. Each row becomes a
 * DocumentStatus built from id, title, path, a downloaded flag and an update flag. The cursor is
 * closed in finally even if mapping throws, and the query is released only in finalize, so call
 * can run more than once.
 */
package app.document.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.util.DbUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class FileListCallable implements Callable<List> {
    public FileListCallable(DocumentDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final List call() {
        Cursor cursor = DbUtil.query(this.database.database, this.query, false);

        List result;

        try {
            // The list is sized to the row count up front; with no rows the result is an empty
            // list, never null.
            ArrayList list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String id;
                if (cursor.isNull(0)) {
                    id = null;
                } else {
                    id = cursor.getString(0);
                }

                // A NULL id column reaches the converter as null, so the resulting id depends on
                // how the converter handles null.
                UUID uuidId = this.database.uuidConverter.fromString(id);
                String title;
                if (cursor.isNull(1)) {
                    title = null;
                }
                else {
                    title = cursor.getString(1);
                }

                String path;
                if (cursor.isNull(2)) {
                    path = null;
                }
                else {
                    path = cursor.getString(2);
                }

                // Columns 3 and 4 hold booleans as integers, and any non-zero value counts as
                // true, e.g. 2 reads as true.
                boolean downloaded = cursor.getInt(3) != 0;
            boolean updateAvailable = cursor.getInt(4) != 0;

                list.add(new DocumentStatus(uuidId, title, path, downloaded, updateAvailable));
            }

            result = list;
        } finally {
            cursor.close();
        }

        return result;
    }

    @Override
    public final void finalize() {
        // Returns the query object to Room only when this callable is garbage-collected, not after
        // each call.
        this.query.release();
    }

    private final DocumentDaoImpl database;
    private final RoomSQLiteQuery query;
}
