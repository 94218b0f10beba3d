/*
 * Persists Document rows and answers queries about which documents exist, are downloaded or are
 * outdated. Writes run on the calling thread, with database.c() before the statement and
 * database.k() in a finally block, and database.m() is reached only after the statement succeeds.
 * Reads bind their parameters into a k1.q_2 query and hand it to a Callable that turns the cursor
 * into results when run, wrapped by Maybe.fromCallable or k1.w_2. Ids are stored as UuidConverter
 * strings and enums as their constant names, so every query binds values in those same forms. A
 * document counts as outdated when its DocumentDownload row has a smaller lastChange than the
 * Document row.
 */
package app.document.db;

import app.sync3.UuidSynchronizedEntityDao;
import coroutines.UuidConverter;
import de.miritra.byk.additiveguide.documents.Document;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class DocumentDaoImpl implements DocumentRepository {
    public final k1.o_2 database;
    public final k1.e_2 insertAdapter;
    public final ClearDocumentsQuery clearQuery;
    /**
     * Ids are converted through the static UuidConverter.uuidToString; this instance is only
     * touched by the getClass() calls before each conversion.
     */
    public final UuidConverter uuidConverter = new UuidConverter(7);
    /**
     * Dates are turned into epoch milliseconds inline; this instance is only touched by getClass()
     * before each conversion.
     */
    public final e0.b_2 dateConverter = new e0.b_2();

    public DocumentDaoImpl(k1.o_2 __db) {
        this.database = __db;
        this.insertAdapter = new k1.e_2(__db) {
            @Override
            public String b() {
                // Column order here fixes the positions d() binds: id 1, language 2, country 3,
                // type 4, subType 5, lastChange 6. With OR REPLACE, a row clashing on a unique key
                // is overwritten rather than failing the whole replaceModels batch.
                return "INSERT OR REPLACE INTO `Document` (`id`,`language`,`country`,`type`,`subType`,`lastChange`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(o1.f_2 statement, Object obj) {
                Document entity = (Document) obj;
                DocumentDaoImpl.this.uuidConverter.getClass();
                String strUuidToString = UuidConverter.uuidToString(entity.id);
                if (strUuidToString == null) {
                    statement.T(1);
                } else {
                    statement.U(strUuidToString, 1);
                }
                if (entity.language == null) {
                    statement.T(2);
                } else {
                    statement.U(entity.language, 2);
                }
                if (entity.country == null) {
                    statement.T(3);
                } else {
                    statement.U(entity.country, 3);
                }
                if (entity.type == null) {
                    statement.T(4);
                } else {
                    statement.U(DocumentDaoImpl.documentTypeToString(entity.type), 4);
                }
                if (entity.subType == null) {
                    statement.T(5);
                } else {
                    statement.U(DocumentDaoImpl.applicationAreaToString(entity.subType), 5);
                }
                DocumentDaoImpl.this.dateConverter.getClass();
                Date date = entity.lastChange;
                // lastChange is stored as epoch milliseconds, e.g. a Date 1500 ms after the epoch
                // is written as 1500, so the lastChange comparisons in the queries are numeric.
                Long lTime = date != null ? Long.valueOf(date.getTime()) : null;
                if (lTime == null) {
                    statement.T(6);
                } else {
                    statement.y(6, lTime.longValue());
                }
            }
        };
        this.clearQuery = new ClearDocumentsQuery(__db);
    }

    @Override
    public void resetSync() {
        // Resetting sync state is delegated to UuidDaoHelper.clearEntities, given this DAO.
        UuidSynchronizedEntityDao.UuidDaoHelper.clearEntities(this);
    }

    @Override
    public io.reactivex.Maybe observeById(UUID id2) {
        // The query only runs when the Maybe is subscribed; DocumentFetcher reads just the first
        // matching row and returns null for none, which Maybe.fromCallable turns into completion
        // without a value.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT * FROM Document WHERE id = ?", 1);
        this.uuidConverter.getClass();
        String strUuidToString = UuidConverter.uuidToString(id2);
        if (strUuidToString == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(strUuidToString, 1);
        }
        return io.reactivex.Maybe.fromCallable(new DocumentFetcher(this, roomSQLiteQueryF));
    }

    @Override
    public h7.a_2 loadOutdatedIds(String language) {
        // The inner join drops documents without a DocumentDownload row; of the rest it keeps ids
        // whose download is strictly older, e.g. download 100 against document 200 qualifies,
        // while equal values do not.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT d.id FROM Document d JOIN DocumentDownload dd ON dd.id = d.id WHERE dd.lastChange < d.lastChange AND d.language = ?", 1);
        if (language == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(language, 1);
        }
        return k1.w_2.b(new DocumentIdListQuery(this, roomSQLiteQueryF));
    }

    @Override
    public g7.o_2 loadOutdatedIds(List list, DocumentType type) {
        StringBuilder sb = new StringBuilder();
        // Product ids bind at 1..size and the excluded type at size+1, e.g. three products use 1,
        // 2, 3 and the type 4. Without DISTINCT, a document linked to two listed products comes
        // back twice.
        sb.append("SELECT d.id FROM Document d JOIN ProductDocument pd ON pd.documentId = d.id JOIN DocumentDownload dd ON pd.documentId = dd.id WHERE pd.productId in (");
        int size = list.size();
        e0.b_2.h(sb, size);
        sb.append(") AND dd.lastChange < d.lastChange AND d.type != ?");
        int typeIndex = size + 1;
        // typeIndex doubles as the second argument to f, matching the placeholders: one per
        // product id plus the type.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f(sb.toString(), typeIndex);
        Iterator<UUID> it = ((List<UUID>) list).iterator();
        int index = 1;
        while (it.hasNext()) {
            this.uuidConverter.getClass();
            String strUuidToString = UuidConverter.uuidToString(it.next());
            if (strUuidToString == null) {
                roomSQLiteQueryF.T(index);
            } else {
                roomSQLiteQueryF.U(strUuidToString, index);
            }
            index++;
        }
        if (type == null) {
            roomSQLiteQueryF.T(typeIndex);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), typeIndex);
        }
        // The table names given with the Callable cover all three tables the query reads.
        return k1.w_2.a(this.database, false, new String[]{"Document", "ProductDocument", "DocumentDownload"}, new ProductFilteredDocumentIdsQuery(this, roomSQLiteQueryF));
    }

    @Override
    public void replaceModels(List<Document> models) {
        // database.k() sits in finally so it runs even if insertAdapter.e throws, while
        // database.m() is reached only after every model was handled.
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(models);
            this.database.m();
        } finally {
            this.database.k();
        }
    }

    @Override
    public h7.a_2 loadOutdatedIds() {
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT d.id FROM Document d JOIN DocumentDownload dd ON dd.id = d.id WHERE dd.lastChange < d.lastChange", 0);
        return k1.w_2.b(new DocumentIdsQuery(this, roomSQLiteQueryF));
    }

    @Override
    public void deleteByUuids(List<UUID> uuids) {
        this.database.b();
        // The IN list length depends on uuids.size(), so this SQL is compiled per call; ids bind
        // at 1..n in list order before database.c(), and H runs inside the try so k still follows
        // a failure.
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM Document WHERE id IN (");
        e0.b_2.h(sb, uuids.size());
        sb.append(")");
        o1.f_2 statement = this.database.d(sb.toString());
        int index = 1;
        for (UUID uuid : uuids) {
            this.uuidConverter.getClass();
            String strUuidToString = UuidConverter.uuidToString(uuid);
            if (strUuidToString == null) {
                statement.T(index);
            } else {
                statement.U(strUuidToString, index);
            }
            index++;
        }
        this.database.c();
        try {
            statement.H();
            this.database.m();
        } finally {
            this.database.k();
        }
    }

    @Override
    public void clear() {
        this.database.b();
        // The statement comes from clearQuery and goes back to clearQuery.c in finally, so that
        // call happens whether H succeeds or throws.
        o1.f_2 statement = this.clearQuery.a();
        this.database.c();
        try {
            statement.H();
            this.database.m();
        } finally {
            this.database.k();
            this.clearQuery.c(statement);
        }
    }

    @Override
    public h7.a_2 loadNotDownloadedIds(String language, DocumentType type) {
        // NOT EXISTS keeps only documents with no DocumentDownload row at all; language binds at 1
        // and the excluded type at 2.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT d.id FROM Document d WHERE NOT EXISTS (SELECT dd.id FROM DocumentDownload dd WHERE dd.id = d.id) AND d.language = ? AND d.type != ?", 2);
        if (language == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(language, 1);
        }
        if (type == null) {
            roomSQLiteQueryF.T(2);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 2);
        }
        return k1.w_2.b(new UuidListQuery(this, roomSQLiteQueryF));
    }

    @Override
    public g7.o_2 loadLanguages(DocumentType type) {
        // One row per language: the LEFT JOIN keeps undownloaded documents, so COUNT(d.id) is the
        // total while COUNT(dd.id) skips the unmatched NULLs. E.g. three documents in one
        // language, two downloaded and one of those older, give updatesAvailable 1,
        // downloadedDocuments 2, totalDocuments 3. The same type binds twice, at 1 for the
        // subquery and at 2 for the outer filter.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT d.language AS code, (SELECT COUNT(dd2.id) FROM DocumentDownload dd2 JOIN Document d2 ON d2.id = dd2.id WHERE dd2.lastChange < d2.lastChange AND d2.language = d.language AND d2.type != ?) AS updatesAvailable, COUNT(dd.id) AS downloadedDocuments, COUNT(d.id) AS totalDocuments FROM Document d LEFT JOIN DocumentDownload dd ON dd.id = d.id WHERE d.type != ? GROUP BY d.language", 2);
        if (type == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 1);
        }
        if (type == null) {
            roomSQLiteQueryF.T(2);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 2);
        }
        return k1.w_2.a(this.database, false, new String[]{"DocumentDownload", "Document"}, new LoadLanguagesCallable(this, roomSQLiteQueryF.query()));
    }

    @Override
    public g7.o_2 loadStatuses(ApplicationType applicationType, DocumentType type, UUID id2) {
        // Bind order follows the SQL, not the arguments: type 1, applicationType 2, product id 3.
        // A document without a download row gets downloaded 0, and its NULL lastChange makes the
        // comparison unknown, so updatable is 0 as well.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT d.id, d.language, d.country, (CASE WHEN dd.id IS NOT NULL THEN 1 ELSE 0 END) AS downloaded, (CASE WHEN dd.lastChange < d.lastChange THEN 1 ELSE 0 END) AS updatable FROM Document d LEFT JOIN DocumentDownload dd ON dd.id = d.id WHERE d.type = ? AND d.subType = ? AND d.id IN (SELECT documentId FROM ProductDocument WHERE productId = ?)", 3);
        if (type == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 1);
        }
        if (applicationType == null) {
            roomSQLiteQueryF.T(2);
        } else {
            roomSQLiteQueryF.U(applicationAreaToString(applicationType), 2);
        }
        this.uuidConverter.getClass();
        String strUuidToString = UuidConverter.uuidToString(id2);
        if (strUuidToString == null) {
            roomSQLiteQueryF.T(3);
        } else {
            roomSQLiteQueryF.U(strUuidToString, 3);
        }
        return k1.w_2.a(this.database, false, new String[]{"Document", "DocumentDownload", "ProductDocument"}, new FileListCallable(this, roomSQLiteQueryF.query()));
    }

    @Override
    public g7.o_2 loadLanguage(String language, DocumentType type) {
        // Works as loadLanguages narrowed to one language, so at most one row results; type binds
        // at 1 and 3 around the language at 2.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT d.language AS code, (SELECT COUNT(dd2.id) FROM DocumentDownload dd2 JOIN Document d2 ON d2.id = dd2.id WHERE dd2.lastChange < d2.lastChange AND d2.language = d.language AND d2.type != ?) AS updatesAvailable, COUNT(dd.id) AS downloadedDocuments, COUNT(d.id) AS totalDocuments FROM Document d LEFT JOIN DocumentDownload dd ON dd.id = d.id WHERE d.language = ? AND d.type != ? GROUP BY d.language", 3);
        if (type == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 1);
        }
        if (language == null) {
            roomSQLiteQueryF.T(2);
        } else {
            roomSQLiteQueryF.U(language, 2);
        }
        if (type == null) {
            roomSQLiteQueryF.T(3);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 3);
        }
        return k1.w_2.a(this.database, false, new String[]{"DocumentDownload", "Document"}, new LoadLanguageCallable(this, roomSQLiteQueryF.query()));
    }

    /**
     * Works like loadStatuses(subType, type, productId) without the subType filter: type at 1, productId at 2.
     */
    @Override
    public g7.o_2 loadStatuses(DocumentType type, UUID productId) {
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT d.id, d.language, d.country, (CASE WHEN dd.id IS NOT NULL THEN 1 ELSE 0 END) AS downloaded, (CASE WHEN dd.lastChange < d.lastChange THEN 1 ELSE 0 END) AS updatable FROM Document d LEFT JOIN DocumentDownload dd ON dd.id = d.id WHERE d.type = ? AND d.id IN (SELECT documentId FROM ProductDocument WHERE productId = ?)", 2);
        if (type == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 1);
        }
        this.uuidConverter.getClass();
        String strUuidToString = UuidConverter.uuidToString(productId);
        if (strUuidToString == null) {
            roomSQLiteQueryF.T(2);
        } else {
            roomSQLiteQueryF.U(strUuidToString, 2);
        }
        return k1.w_2.a(this.database, false, new String[]{"Document", "DocumentDownload", "ProductDocument"}, new DocumentSummaryQuery(this, roomSQLiteQueryF));
    }

    @Override
    public g7.o_2 loadStatusesByCountry(DocumentType type, String country, UUID productId) {
        // Same columns as loadStatuses, filtered by country instead of subType: type 1, country 2,
        // product id 3.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT d.id, d.language, d.country, (CASE WHEN dd.id IS NOT NULL THEN 1 ELSE 0 END) AS downloaded, (CASE WHEN dd.lastChange < d.lastChange THEN 1 ELSE 0 END) AS updatable FROM Document d LEFT JOIN DocumentDownload dd ON dd.id = d.id WHERE d.type = ? AND d.country = ? AND d.id IN (SELECT documentId FROM ProductDocument WHERE productId = ?)", 3);
        if (type == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 1);
        }
        roomSQLiteQueryF.U(country, 2);
        this.uuidConverter.getClass();
        String strUuidToString = UuidConverter.uuidToString(productId);
        if (strUuidToString == null) {
            roomSQLiteQueryF.T(3);
        } else {
            roomSQLiteQueryF.U(strUuidToString, 3);
        }
        return k1.w_2.a(this.database, false, new String[]{"Document", "DocumentDownload", "ProductDocument"}, new FileListQueryCallable(this, roomSQLiteQueryF.query()));
    }

    @Override
    public g7.o_2 loadOutdatedCount(DocumentType type) {
        // COUNT returns exactly one row, 0 when no downloaded document of another type is
        // outdated.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT COUNT(d.id) FROM Document d JOIN DocumentDownload dd ON dd.id = d.id WHERE dd.lastChange < d.lastChange AND d.type != ?", 1);
        if (type == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 1);
        }
        return k1.w_2.a(this.database, false, new String[]{"Document", "DocumentDownload"}, new NullableIntQuery(this, roomSQLiteQueryF));
    }

    @Override
    public g7.o_2 loadCountries(DocumentType type, UUID productId) {
        // Without DISTINCT, each matching document contributes its country, so a country shared by
        // two documents appears twice.
        k1.q_2 roomSQLiteQueryF = k1.q_2.f("SELECT country FROM Document WHERE type = ? AND country IS NOT NULL AND id IN (SELECT documentId FROM ProductDocument WHERE productId = ?)", 2);
        if (type == null) {
            roomSQLiteQueryF.T(1);
        } else {
            roomSQLiteQueryF.U(documentTypeToString(type), 1);
        }
        this.uuidConverter.getClass();
        String strUuidToString = UuidConverter.uuidToString(productId);
        if (strUuidToString == null) {
            roomSQLiteQueryF.T(2);
        } else {
            roomSQLiteQueryF.U(strUuidToString, 2);
        }
        return k1.w_2.a(this.database, false, new String[]{"Document", "ProductDocument"}, new LoadCountriesCallable(this, roomSQLiteQueryF.query()));
    }

    /**
     * Returns each constant's own name, the exact strings DocumentFetcher maps back, so a stored
     * type reads back unchanged. Null maps to null, and any constant not listed throws
     * IllegalArgumentException.
     */
    public static String documentTypeToString(DocumentType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case TECHNICAL_DATA_SHEET:
                return "TECHNICAL_DATA_SHEET";
            case SAFETY_DATA_SHEET:
                return "SAFETY_DATA_SHEET";
            case BRIEF:
                return "BRIEF";
            case REACH:
                return "REACH";
            case FOOD_CONTACT:
                return "FOOD_CONTACT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

    /**
     * Same rule for ApplicationType: listed constants map to their names, null to null, anything
     * else throws.
     */
    public static String applicationAreaToString(ApplicationType applicationArea) {
        if (applicationArea == null) {
            return null;
        }
        switch (applicationArea) {
            case ALL_APPLICATIONS:
                return "ALL_APPLICATIONS";
            case OIL_AND_GAS:
                return "OIL_AND_GAS";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + applicationArea);
        }
    }
}
