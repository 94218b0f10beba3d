/*
 * Reads one nullable integer: column 0 of the first row, or null when there is no row or the value
 * is NULL. The cursor is closed in finally, and finalize calls m() on the statement.
 */
package app.document.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class NullableIntQuery implements Callable {
    public final k1.q_2 statement;
    public final DocumentDaoImpl repository;

    public NullableIntQuery(DocumentDaoImpl repository, k1.q_2 statement) {
        this.repository = repository;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor query = c9.u_2.E(repository.database, statement, false);
        try {
            Integer num;
            // moveToFirst is checked first, so an empty result yields null without reading column
            // 0.
            if (query.moveToFirst() && !query.isNull(0)) {
                num = query.getInt(0);
            } else {
                num = null;
            }

            return num;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        statement.m();
    }
}
