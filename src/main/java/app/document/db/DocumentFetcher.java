/*
 * Runs the single-document lookup built by DocumentDaoImpl.observeById and maps the first cursor
 * row back into a Document, reversing the conversions its insert adapter applies: id strings
 * become UUIDs, type and subType strings become enum constants and stored milliseconds become a
 * Date. The cursor is closed in finally, including when a parse throws.
 */
package app.document.db;

import android.database.Cursor;

import coroutines.UuidConverter;
import de.miritra.byk.additiveguide.documents.Document;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class DocumentFetcher implements Callable<Document> {
    public final DocumentDaoImpl this$0;
    public final k1.q_2 $statement;

    public DocumentFetcher(DocumentDaoImpl documentDaoImpl, k1.q_2 roomSQLiteQuery) {
        this.this$0 = documentDaoImpl;
        this.$statement = roomSQLiteQuery;
    }

    /**
     * finalize runs $statement.m() when the fetcher is collected, so this happens only after the
     * Callable is unreachable.
     */
    @Override
    public final void finalize() {
        this.$statement.m();
    }

    // Returns null when no row matches.
    @Override
    public Document call() {
        DocumentDaoImpl dao = this.this$0;
        Cursor cursor = c9.u_2.E(dao.database, this.$statement, false);
        try {
            int idIndex = androidx.activity.p_2.y(cursor, "id");
            int languageIndex = androidx.activity.p_2.y(cursor, "language");
            int countryIndex = androidx.activity.p_2.y(cursor, "country");
            int typeIndex = androidx.activity.p_2.y(cursor, "type");
            int subTypeIndex = androidx.activity.p_2.y(cursor, "subType");
            int lastChangeIndex = androidx.activity.p_2.y(cursor, "lastChange");
            Document result = null;
            // moveToFirst reads one row at most; extra matching rows are ignored.
            if (cursor.moveToFirst()) {
                String idString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                dao.uuidConverter.getClass();
                UUID id = UuidConverter.stringToUuid(idString);
                String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                // Each stored string maps to the constant of the same name, e.g. "REACH" gives
                // DocumentType.REACH; any other text throws IllegalArgumentException, which
                // escapes call() after the cursor closes.
                String typeString = cursor.getString(typeIndex);
                DocumentType type;
                if (typeString == null) {
                    type = null;
                } else {
                    switch (typeString) {
                        case "FOOD_CONTACT":
                            type = DocumentType.FOOD_CONTACT;
                            break;
                        case "SAFETY_DATA_SHEET":
                            type = DocumentType.SAFETY_DATA_SHEET;
                            break;
                        case "TECHNICAL_DATA_SHEET":
                            type = DocumentType.TECHNICAL_DATA_SHEET;
                            break;
                        case "BRIEF":
                            type = DocumentType.BRIEF;
                            break;
                        case "REACH":
                            type = DocumentType.REACH;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                                    .concat(typeString));
                    }
                }
                // subType follows the same rule with two accepted names; e.g. "OIL_AND_GAS" gives
                // ApplicationType.OIL_AND_GAS, and unknown text throws.
                String subTypeString = cursor.getString(subTypeIndex);
                ApplicationType subType;
                if (subTypeString == null) {
                    subType = null;
                } else if (subTypeString.equals("OIL_AND_GAS")) {
                    subType = ApplicationType.OIL_AND_GAS;
                } else if (subTypeString.equals("ALL_APPLICATIONS")) {
                    subType = ApplicationType.ALL_APPLICATIONS;
                } else {
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                            .concat(subTypeString));
                }
                // The isNull check keeps a missing lastChange as null; a stored 1500 becomes new
                // Date(1500), matching how the insert adapter wrote it.
                Long lastChangeMillis;
                if (cursor.isNull(lastChangeIndex)) {
                    lastChangeMillis = null;
                } else {
                    lastChangeMillis = cursor.getLong(lastChangeIndex);
                }
                dao.dateConverter.getClass();
                Date lastChange = null;
                if (lastChangeMillis != null) {
                    lastChange = new Date(lastChangeMillis.longValue());
                }
                // The constructor arguments follow the column order of the Document insert.
                result = new Document(id, language, country, type, subType, lastChange);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
