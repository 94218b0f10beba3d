/*
 * Runs the database's clearStatement once as a Callable that returns null, calling
 * roomDatabase.c() before execution and m() after it succeeds.
 */
package app.document.db;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ClearDownloadsTask implements Callable<Object> {
    public final DocumentDatabase __db;

    public ClearDownloadsTask(DocumentDatabase documentDatabase) {
        this.__db = documentDatabase;
    }

    @Override
    public final Object call() throws Exception {
        DocumentDatabase documentDatabase = this.__db;
        k1.y_2 clearStatement = documentDatabase.clearStatement;
        o1.f_2 statement = clearStatement.a();
        k1.o_2 roomDatabase = documentDatabase.roomDatabase;
        roomDatabase.c();
        try {
            statement.H();
            roomDatabase.m();
            return null;
        } finally {
            roomDatabase.k();
            clearStatement.c(statement);
        }
    }
}
