/*
 * Executes the statement held in the owner's deleteAllStatement field as a Callable that returns
 * null. It takes the compiled form from a(), runs H() between the database's c() and m() calls,
 * and calls k() and hands the compiled form back through c(...).
 */
package app.document.db;

import java.util.concurrent.Callable;

public final class DeleteAllQueueCallable implements Callable {
    public final DocumentDatabase owner;

    public DeleteAllQueueCallable(DocumentDatabase owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        k1.y_2 statement = owner.deleteAllStatement;

        o1.f_2 sqliteStatement = statement.a();
        k1.o_2 database = owner.roomDatabase;

        database.c();
        try {
            sqliteStatement.H();
            database.m();
        } finally {
            // Both calls sit in finally, so they still run when H() throws, and the compiled
            // statement goes back to its holder.
            database.k();
            statement.c(sqliteStatement);
        }

        return null;
    }
}
