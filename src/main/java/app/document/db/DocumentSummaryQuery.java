/*
 * Runs the statement and maps each row to a DocumentStatus. Column 0 goes through n8.a0_2.f as the
 * id, columns 1 and 2 are title and language, and columns 3 and 4 become the downloaded and queued
 * flags. The list is pre-sized to the row count, the cursor is closed in finally, and finalize
 * calls m() on the statement.
 */
package app.document.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class DocumentSummaryQuery implements Callable {
    public final k1.q_2 statement;
    public final DocumentDaoImpl repository;

    public DocumentSummaryQuery(DocumentDaoImpl repository, k1.q_2 statement) {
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
                UUID id;
                String string;

                // A NULL id column is passed on as a null string rather than read with getString.
                if (query.isNull(0)) {
                    string = null;
                } else {
                    string = query.getString(0);
                }

                repository.uuidConverter.getClass();
                id = n8.a0_2.f(string);

                String title;
                // Title and language may be NULL and are then stored as null in the status.
                if (query.isNull(1)) {
                    title = null;
                } else {
                    title = query.getString(1);
                }

                String language;
                if (query.isNull(2)) {
                    language = null;
                } else {
                    language = query.getString(2);
                }

                // Any nonzero int counts as true; for example 0 gives false, while 1 or 2 give
                // true.
                boolean downloaded = query.getInt(3) != 0;
                boolean queued = query.getInt(4) != 0;

                result.add(new DocumentStatus(id, title, language, downloaded, queued));
            }

            return result;
        } finally {
            query.close();
        }
    }
}
