/*
 * Adds a batch of QueuedDocumentDownload entities for DocumentDatabase.insertAll by handing the
 * whole list to insertAdapter.e() in one call, between c() and k(). Entities whose documentId is
 * already queued keep their existing row, because the adapter's SQL is INSERT OR IGNORE.
 */
package app.document.db;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * c() runs before the try, and k() runs in finally even when the insert throws.
 */
public final class InsertQueueEntriesTask implements Callable<Object> {
    public final DocumentDatabase __db;
    public final List entities;

    /**
     * The list is kept by reference, so changes made to it before call() runs are what gets
     * inserted.
     */
    public InsertQueueEntriesTask(DocumentDatabase documentDatabase, java.util.ArrayList arrayList) {
        this.__db = documentDatabase;
        this.entities = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        DocumentDatabase documentDatabase = this.__db;
        k1.o_2 roomDatabase = documentDatabase.roomDatabase;
        roomDatabase.c();
        try {
            documentDatabase.insertAdapter.e(this.entities);
            // m() is reached only if the insert returned normally.
            roomDatabase.m();
            return null;
        } finally {
            roomDatabase.k();
        }
    }
}
