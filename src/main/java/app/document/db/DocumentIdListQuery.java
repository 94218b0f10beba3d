/*
 * Runs the statement against the repository's database and passes column 0 of every row through
 * n8.a0_2.f. The results go into a list pre-sized to the cursor's row count. The cursor is closed
 * in finally even if reading a row throws, and finalize calls m() on the statement.
 */
package app.document.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DocumentIdListQuery implements Callable {
    public final k1.q_2 statement;
    public final DocumentDaoImpl repository;

    public DocumentIdListQuery(DocumentDaoImpl repository, k1.q_2 statement) {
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
                String string;

                // A NULL in column 0 is passed on as a null string instead of being read with
                // getString.
                if (query.isNull(0)) {
                    string = null;
                } else {
                    string = query.getString(0);
                }

                repository.uuidConverter.getClass();
                result.add(n8.a0_2.f(string));
            }

            return result;
        } finally {
            query.close();
        }
    }
}
