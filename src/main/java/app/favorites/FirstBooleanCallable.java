/*
 * Runs a query and turns the first column of its first row into a Boolean. No row or a SQL NULL
 * gives null, 0 gives false, and any other integer, such as 5, gives true.
 */
package app.favorites;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final
class FirstBooleanCallable implements Callable {
    public final FavoritesDao dao;
    public final k1.q_2 statement;

    public FirstBooleanCallable(final FavoritesDao dao, final k1.q_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        final k1.o_2 database = this.dao.database;
        final k1.q_2 statement = this.statement;
        final Cursor query = c9.u_2.E(database, statement, false);
        Boolean result;
        try {
            result = null;
            if (query.moveToFirst()) {
                Integer value;
                if (query.isNull(0)) {
                    value = null;
                }
                else {
                    value = query.getInt(0);
                }
                if (value != null) {
                    result = value.intValue() != 0;
                }
            }
        }
        finally {
            // The cursor is closed even when reading throws.
            query.close();
        }
        return result;
    }

    @Override
    public final void finalize() {
        // statement.m() runs at finalization, not after each call.
        this.statement.m();
    }
}
