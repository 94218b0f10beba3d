/*
 * Writes one DocumentDownload for DownloadDatabase.insert. call() reads roomDatabase and
 * insertAdapter from the DAO, lets the adapter's d() bind the entity's id and lastChange, then
 * calls e0() on the statement. The adapter handback sits in the inner finally and k() in the outer
 * one, so both run on failure, while m() is reached only after success.
 */
package app.document.db;

import java.util.concurrent.Callable;

/**
 * The statement is handed back to the adapter in the inner finally, before m() and whether or not
 * execution throws.
 */
public final class InsertDownloadTask implements Callable<Object> {
    public final DownloadDatabase __db;
    public final DocumentDownload download;

    public InsertDownloadTask(DownloadDatabase downloadDatabase, DocumentDownload documentDownload) {
        this.__db = downloadDatabase;
        this.download = documentDownload;
    }

    @Override
    public final Object call() throws Exception {
        DownloadDatabase downloadDatabase = this.__db;
        k1.o_2 roomDatabase = downloadDatabase.roomDatabase;
        roomDatabase.c();
        try {
            k1.e_2 insertAdapter = downloadDatabase.insertAdapter;
            o1.f_2 statement = insertAdapter.a();
            try {
                insertAdapter.d(statement, this.download);
                statement.e0();
            } finally {
                // Runs even if binding or execution throws, so the statement is always returned.
                insertAdapter.c(statement);
            }
            roomDatabase.m();
            // Completable.fromCallable ignores the returned value, so null is enough.
            return null;
        } finally {
            roomDatabase.k();
        }
    }
}
