/*
 * Runs the statement and collects column 0 of every row, passed through n8.a0_2.f, into a list
 * pre-sized to the row count. The cursor is closed in finally even if a read throws, and finalize
 * calls m() on the statement.
 */
package app.document.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UuidListQuery implements Callable {
    public final k1.q_2 statement;
    public final DocumentDaoImpl repository;

    public UuidListQuery(DocumentDaoImpl repository, k1.q_2 statement) {
        this.repository = repository;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.m();
    }

    @Override
    public final Object call() {
        Cursor query = c9.u_2.E(repository.database, statement, false);
        try {
            ArrayList result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String some;

                // A NULL in column 0 is passed on as a null string instead of being read with
                // getString.
                if (query.isNull(0)) {
                    some = null;
                } else {
                    some = query.getString(0);
                }

                repository.uuidConverter.getClass();
                result.add(n8.a0_2.f(some));
            }

            return result;
        } finally {
            query.close();
        }
    }
}
