/*
 * Runs the database's stringStatement once with value as its only argument and returns null.
 */
package app.document.db;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UpdateDocumentStringTask implements Callable<Object> {
    public final DocumentDatabase __db;
    public final String value;

    public UpdateDocumentStringTask(DocumentDatabase documentDatabase, String value) {
        this.__db = documentDatabase;
        this.value = value;
    }

    @Override
    public final Object call() throws Exception {
        DocumentDatabase documentDatabase = this.__db;
        k1.y_2 stringStatement = documentDatabase.stringStatement;
        o1.f_2 statement = stringStatement.a();
        String str = this.value;
        // A null value goes through T(1) instead of U(value, 1).
        if (str == null) {
            statement.T(1);
        } else {
            statement.U(str, 1);
        }
        k1.o_2 roomDatabase = documentDatabase.roomDatabase;
        roomDatabase.c();
        // k() and the hand-off of the statement to stringStatement.c() in finally run whether or
        // not H() throws; m() runs only after H() succeeds.
        try {
            statement.H();
            roomDatabase.m();
            return null;
        } finally {
            roomDatabase.k();
            stringStatement.c(statement);
        }
    }
}
