/*
 * Runs a RoomSQLiteQuery prepared by DocumentDaoImpl and returns one string per row, in cursor
 * order. DbUtil.query opens the cursor on that DAO's database field, and only column 0 is read, so
 * any further selected columns are ignored. The query object is kept, not released, after each
 * call() and is released in finalize.
 */
package app.document.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.util.DbUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Returns the first column of every row as a string, keeping NULL values as null entries.
 */
public final class LoadCountriesCallable implements Callable<List> {

    public LoadCountriesCallable(DocumentDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final List call(){
        Cursor cursor = DbUtil.query(this.database.database, this.query, false);

        List result;

        try {
            // The list is sized from the row count, so an empty result gives an empty list, not
            // null.
            ArrayList list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String string;
                if (cursor.isNull(0)) {
                    string = null;
                } else {
                    string = cursor.getString(0);
                }
                list.add(string);
            }

            // result is assigned only when the loop finishes; if a row throws, the exception
            // leaves after the cursor closes and nothing is returned.
            result = list;
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }

        return result;
    }

    @Override
    public final void finalize() {
        // The query is released only when this object is garbage collected.
        this.query.release();
    }

    /**
     * The DAO itself; its database field, not this object, is what DbUtil.query receives.
     */
    private final DocumentDaoImpl database;
    private final RoomSQLiteQuery query;
}
