/*
 * Runs the database's idStatement once with the given UUID as its single argument, converted to
 * text by UuidConverter, and returns null.
 */
package app.document.db;

import coroutines.UuidConverter;

import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UpdateDocumentIdTask implements Callable<Object> {
    public final DocumentDatabase __db;
    public final UUID id;

    public UpdateDocumentIdTask(DocumentDatabase documentDatabase, UUID uuid) {
        this.__db = documentDatabase;
        this.id = uuid;
    }

    @Override
    public final Object call() throws Exception {
        DocumentDatabase documentDatabase = this.__db;
        k1.y_2 idStatement = documentDatabase.idStatement;
        o1.f_2 statement = idStatement.a();
        documentDatabase.uuidConverter.getClass();
        String text = UuidConverter.toText(this.id);
        // Null text goes through T(1), any other text through U(text, 1), both at position 1.
        if (text == null) {
            statement.T(1);
        } else {
            statement.U(text, 1);
        }
        k1.o_2 roomDatabase = documentDatabase.roomDatabase;
        roomDatabase.c();
        // The finally block runs k() and passes the statement to idStatement.c() even when H()
        // throws, which skips m().
        try {
            statement.H();
            roomDatabase.m();
            return null;
        } finally {
            roomDatabase.k();
            idStatement.c(statement);
        }
    }
}
