/*
 * Runs DownloadDatabase's stringStatement once with value as its only argument, mirroring
 * UpdateDocumentStringTask on the document database, and returns null.
 */
package app.document.db;

import java.util.concurrent.Callable;

public final class UpdateDownloadStringTask implements Callable<Object> {
    public final DownloadDatabase __db;
    public final String value;

    public UpdateDownloadStringTask(DownloadDatabase downloadDatabase, String value) {
        this.__db = downloadDatabase;
        this.value = value;
    }

    @Override
    public final Object call() throws Exception {
        DownloadDatabase downloadDatabase = this.__db;
        k1.y_2 stringStatement = downloadDatabase.stringStatement;
        o1.f_2 statement = stringStatement.a();
        String str = this.value;
        // A null value takes T(1); other text takes U(value, 1).
        if (str == null) {
            statement.T(1);
        } else {
            statement.U(str, 1);
        }
        k1.o_2 roomDatabase = downloadDatabase.roomDatabase;
        roomDatabase.c();
        // m() follows only a successful H(); k() and stringStatement.c(statement) in finally run
        // either way.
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
