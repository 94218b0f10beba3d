/*
 * Runs a prepared Room query and maps every row to a DocumentLanguage, keeping cursor order. With
 * no rows it returns an empty list. The cursor is closed in finally, and the query is released
 * only when this object is finalized.
 */
package app.document.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.util.DbUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadLanguagesCallable implements Callable<List<DocumentLanguage>> {

    public LoadLanguagesCallable(DocumentDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final List<DocumentLanguage> call() {
        Cursor cursor = DbUtil.query(this.database.database, this.query, false);

        List result;

        try {
            ArrayList list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String code;
                // A NULL code in any row makes the constructor throw, and the whole call fails
                // with no partial list returned.
                if (cursor.isNull(0)) {
                    code = null;
                } else {
                    code = cursor.getString(0);
                }

                // Columns 1 to 3 hold the update, downloaded and total counts, in the order the
                // constructor expects before the code.
                int updates = cursor.getInt(1);
                int loaded = cursor.getInt(2);
                int total = cursor.getInt(3);

                list.add(new DocumentLanguage(updates, loaded, total, code));
            }

            result = list;
        } finally {
            cursor.close();
        }

        return result;
    }


    @Override
    public final void finalize() {
        this.query.release();
    }

    final DocumentDaoImpl database;
    final RoomSQLiteQuery query;
}
