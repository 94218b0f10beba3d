/*
 * Keeps the DocumentDownload table, one row per document id with the lastChange seen at download,
 * and answers which documents are downloaded. insert runs through InsertDownloadTask and
 * insertAdapter. The language and type methods match or join on the Document table, so they only
 * reach downloads whose Document row still exists; loadOrphanIds returns the ids of downloads
 * whose Document row is gone. clear and deleteByIds run on the caller's thread, while the other
 * writes return Completables that do nothing until subscribed. The load methods hand a query
 * callable to k1.w_2.b together with this object.
 */
package app.document.db;

import coroutines.UuidConverter;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The DocumentDownload table: one row per downloaded document file, holding the document's
 * lastChange at the time of its download.
 */
public final class DownloadDatabase implements DownloadDao {
    public final k1.o_2 roomDatabase;
    public final k1.e_2 insertAdapter;
    public final DeleteAllDownloadsStatement clearStatement;
    /**
     * The bound language is compared with Document.language, so a download whose Document row is
     * missing is never deleted here; only loadOrphanIds finds it.
     */
    public final k1.y_2 stringStatement;
    public final k1.y_2 typeStatement;
    public final UuidConverter uuidConverter = new UuidConverter(7);
    public final e0.b_2 dateConverter = new e0.b_2();

    public DownloadDatabase(k1.o_2 __db) {
        this.roomDatabase = __db;
        this.insertAdapter = new k1.e_2(__db) {
            @Override
            public String b() {
                // A new download of a document replaces its older row.
                return "INSERT OR REPLACE INTO `DocumentDownload` (`id`,`lastChange`) VALUES (?,?)";
            }

            @Override
            public void d(o1.f_2 statement, Object obj) {
                DocumentDownload entity = (DocumentDownload) obj;
                DownloadDatabase.this.uuidConverter.getClass();
                // The key is the document's own id, so downloading a document a second time hits
                // the same key. For example, a newer download leaves a single row holding the
                // newer lastChange.
                String id = UuidConverter.uuidToString(entity.documentId);
                if (id == null) {
                    statement.T(1);
                } else {
                    statement.U(id, 1);
                }
                // Epoch milliseconds, as DocumentDaoImpl stores Document.lastChange.
                DownloadDatabase.this.dateConverter.getClass();
                Date date = entity.lastChange;
                if (date == null) {
                    statement.T(2);
                } else {
                    statement.y(2, date.getTime());
                }
            }
        };
        this.clearStatement = new DeleteAllDownloadsStatement(__db);
        this.stringStatement = new k1.y_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM DocumentDownload WHERE id IN (SELECT id FROM Document WHERE language = ?)";
            }
        };
        this.typeStatement = new k1.y_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM DocumentDownload WHERE id IN (SELECT id FROM Document WHERE type = ?)";
            }
        };
    }

    /** The text a DocumentType is stored under in the Document table. */
    public static String typeName(DocumentType type) {
        return DocumentDaoImpl.documentTypeToString(type);
    }

    @Override
    public void clear() {
        // The statement comes from clearStatement and is handed back with c() in the finally,
        // after k(), whether or not H() throws.
        this.roomDatabase.b();
        o1.f_2 statement = this.clearStatement.a();
        this.roomDatabase.c();
        try {
            statement.H();
            this.roomDatabase.m();
        } finally {
            this.roomDatabase.k();
            this.clearStatement.c(statement);
        }
    }

    /** Deletes the download rows of the documents in one language. */
    @Override
    public io.reactivex.Completable deleteByLanguage(String language) {
        return io.reactivex.Completable.fromCallable(new UpdateDownloadStringTask(this, language));
    }

    /** Deletes the download rows of the documents of one type. */
    @Override
    public io.reactivex.Completable deleteByType(DocumentType documentType) {
        return io.reactivex.Completable.fromCallable(new UpdateDownloadTypeTask(this, documentType));
    }

    @Override
    public io.reactivex.Completable insert(DocumentDownload documentDownload) {
        return io.reactivex.Completable.fromCallable(new InsertDownloadTask(this, documentDownload));
    }

    /** Ids of downloads whose document is no longer in the Document table. */
    @Override
    public h7.a_2 loadOrphanIds() {
        k1.q_2 query = k1.q_2.f("SELECT id FROM DocumentDownload WHERE id NOT IN (SELECT id FROM Document)", 0);
        return k1.w_2.b(new StoredIdsQuery(this, query));
    }

    /** Ids of the downloaded documents in one language. */
    @Override
    public h7.a_2 loadIdsByLanguage(String language) {
        // The JOIN drops downloads that have no Document row, so orphan ids never appear in this
        // result.
        k1.q_2 query = k1.q_2.f("SELECT dd.id FROM DocumentDownload dd JOIN Document d ON d.id = dd.id WHERE d.language = ?", 1);
        if (language == null) {
            query.T(1);
        } else {
            query.U(language, 1);
        }
        return k1.w_2.b(new DownloadIdsByLanguageQuery(this, query));
    }

    /** Ids of the downloaded documents of one type. */
    @Override
    public h7.a_2 loadIdsByType(DocumentType documentType) {
        k1.q_2 query = k1.q_2.f("SELECT dd.id FROM DocumentDownload dd JOIN Document d ON d.id = dd.id WHERE d.type = ?", 1);
        if (documentType == null) {
            query.T(1);
        } else {
            // loadIdsByLanguage binds the raw string, but a type has to be turned into its stored
            // text first, or the comparison would miss.
            query.U(typeName(documentType), 1);
        }
        return k1.w_2.b(new DownloadIdsQuery(this, query));
    }

    @Override
    public void deleteByIds(List<UUID> ids) {
        this.roomDatabase.b();
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM DocumentDownload WHERE id IN (");
        e0.b_2.h(sb, ids.size());
        sb.append(")");
        // The SQL text changes with the list's size, so the statement is built on each call
        // through d() instead of being held in a field like clearStatement.
        o1.f_2 statement = this.roomDatabase.d(sb.toString());
        // Indexes start at 1 and follow list order: for ids a, b and c they are bound at 1, 2 and
        // 3. An empty list binds nothing, and the statement still reaches H().
        int index = 1;
        for (UUID uuid : ids) {
            this.uuidConverter.getClass();
            String id = UuidConverter.uuidToString(uuid);
            if (id == null) {
                statement.T(index);
            } else {
                statement.U(id, index);
            }
            index++;
        }
        // c() comes only after every id is bound, and k() runs in the finally even if H() throws.
        this.roomDatabase.c();
        try {
            statement.H();
            this.roomDatabase.m();
        } finally {
            this.roomDatabase.k();
        }
    }
}
