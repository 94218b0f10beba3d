/*
 * Runs DownloadDatabase's typeStatement once with a DocumentType as its only argument, turned into
 * text by DownloadDatabase.typeName, and returns null.
 */
package app.document.db;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UpdateDownloadTypeTask implements Callable<Object> {
    public final DownloadDatabase __db;
    public final DocumentType type;

    public UpdateDownloadTypeTask(DownloadDatabase downloadDatabase, DocumentType documentType) {
        this.__db = downloadDatabase;
        this.type = documentType;
    }

    @Override
    public final Object call() throws Exception {
        DownloadDatabase downloadDatabase = this.__db;
        k1.y_2 typeStatement = downloadDatabase.typeStatement;
        o1.f_2 statement = typeStatement.a();
        DocumentType documentType = this.type;
        // A null type goes through T(1) and never reaches typeName.
        if (documentType == null) {
            statement.T(1);
        } else {
            statement.U(DownloadDatabase.typeName(documentType), 1);
        }
        k1.o_2 roomDatabase = downloadDatabase.roomDatabase;
        roomDatabase.c();
        // The finally block runs k() and passes the statement to typeStatement.c() whether or not
        // H() throws.
        try {
            statement.H();
            roomDatabase.m();
            return null;
        } finally {
            roomDatabase.k();
            typeStatement.c(statement);
        }
    }
}
