/*
 * Stores the document download queue in QueuedDocumentDownload and reads it back in two ways: the
 * documents still waiting, joined to their Document rows in queue order, and the counts of
 * finished rows and all rows. Every write returns a Completable built by Completable.fromCallable
 * around a task that is given this object, so nothing reaches the database until the Completable
 * is subscribed. Each task works through the shared roomDatabase and the statement fields built in
 * the constructor. Rows carry a queue id that sets their order and a documentId that updates and
 * deletes match on.
 */
package app.document.db;

import coroutines.UuidConverter;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The QueuedDocumentDownload table: the documents waiting for download, in the order they were
 * queued. A finished download sets its row's downloaded flag, and the progress counts the
 * finished rows against all rows. removeCompleted empties the queue: the repository calls it
 * when the queue has run dry and when the user cancels the downloads.
 */
public final class DocumentDatabase implements QueueDao {
    /**
     * Shared by the statement fields, both queries and the Callable tasks, which reach it through
     * this object.
     */
    public final k1.o_2 roomDatabase;
    /**
     * InsertQueueEntriesTask hands its whole list to this adapter; d() binds one entity:
     * documentId at 1, the flag at 2, queueId at 3.
     */
    public final k1.e_2 insertAdapter;
    public final k1.y_2 clearStatement;
    public final k1.y_2 deleteAllStatement;
    /**
     * Once a row is marked downloaded, observeQueue no longer returns it, because that query keeps
     * only downloaded = 0. The row still counts in both columns of observeProgress until it is
     * deleted.
     */
    public final k1.y_2 idStatement;
    public final k1.y_2 stringStatement;
    public final UuidConverter uuidConverter = new UuidConverter(7);
    public final e0.b_2 dateConverter = new e0.b_2();

    public DocumentDatabase(k1.o_2 __db) {
        this.roomDatabase = __db;
        this.insertAdapter = new k1.e_2(__db) {
            @Override
            public String b() {
                // A document already in the queue keeps its row and place (documentId is unique);
                // an id of 0 lets SQLite pick the next one.
                return "INSERT OR IGNORE INTO `QueuedDocumentDownload` (`documentId`,`downloaded`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void d(o1.f_2 statement, Object obj) {
                QueuedDocumentDownload entity = (QueuedDocumentDownload) obj;
                DocumentDatabase.this.uuidConverter.getClass();
                String documentId = UuidConverter.uuidToString(entity.documentId);
                if (documentId == null) {
                    statement.T(1);
                } else {
                    statement.U(documentId, 1);
                }
                // The flag is stored as 1 or 0, the two values both observe queries compare with.
                statement.y(2, entity.downloaded ? 1L : 0L);
                statement.y(3, entity.queueId);
            }
        };
        this.clearStatement = new k1.y_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM QueuedDocumentDownload";
            }
        };
        this.deleteAllStatement = new k1.y_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM QueuedDocumentDownload";
            }
        };
        this.idStatement = new k1.y_2(__db) {
            @Override
            public String b() {
                return "UPDATE QueuedDocumentDownload SET downloaded = 1 WHERE documentId = ?";
            }
        };
        this.stringStatement = new k1.y_2(__db) {
            @Override
            public String b() {
                // Only rows whose documentId matches a Document id in that language are deleted; a
                // queue row whose Document is gone never matches.
                return "DELETE FROM QueuedDocumentDownload WHERE documentId IN (SELECT id FROM Document WHERE language = ?)";
            }
        };
    }

    @Override
    public io.reactivex.Completable insertAll(ArrayList list) {
        return io.reactivex.Completable.fromCallable(new InsertQueueEntriesTask(this, list));
    }

    /** The queued documents not yet downloaded, first queued first; emits again on every change. */
    @Override
    public g7.o_2 observeQueue() {
        k1.q_2 query = k1.q_2.f("SELECT d.* FROM QueuedDocumentDownload q JOIN Document d ON d.id = q.documentId WHERE q.downloaded = 0 ORDER BY q.id", 0);
        // Both tables the query joins are named here; observeProgress names only
        // QueuedDocumentDownload, the one table its SQL reads.
        return k1.w_2.a(this.roomDatabase, false, new String[]{"QueuedDocumentDownload", "Document"}, new DocumentListQuery(this, query));
    }

    /** Downloaded rows, then all rows of the queue. */
    @Override
    public g7.o_2 observeProgress() {
        // One row always comes back, with 0 and 0 on an empty queue. For five queued rows of which
        // two are marked downloaded, it gives downloaded 2 and queued 5.
        k1.q_2 query = k1.q_2.f("SELECT (SELECT COUNT(id) FROM QueuedDocumentDownload WHERE downloaded = 1) AS downloaded, COUNT(id) AS queued FROM QueuedDocumentDownload", 0);
        return k1.w_2.a(this.roomDatabase, false, new String[]{"QueuedDocumentDownload"}, new DocumentProgressQuery(this, query));
    }

    @Override
    public io.reactivex.Completable clearQueue() {
        return io.reactivex.Completable.fromCallable(new ClearDownloadsTask(this));
    }

    @Override
    public io.reactivex.Completable removeCompleted() {
        return io.reactivex.Completable.fromCallable(new DeleteAllQueueCallable(this));
    }

    /** Marks the document's queue row as downloaded. */
    @Override
    public io.reactivex.Completable markDownloaded(UUID id) {
        return io.reactivex.Completable.fromCallable(new UpdateDocumentIdTask(this, id));
    }

    /** Drops the queue rows of the documents in one language. */
    @Override
    public io.reactivex.Completable deleteByLanguage(String language) {
        return io.reactivex.Completable.fromCallable(new UpdateDocumentStringTask(this, language));
    }
}
