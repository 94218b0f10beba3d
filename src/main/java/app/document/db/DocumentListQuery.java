/*
 * Reads every row of a prepared query into a list of Document objects, converting each column by
 * hand. Column positions are resolved once by name, then each row's id text goes through
 * UuidConverter, type and subType text map to enum constants, and lastChange millis become a Date.
 * The cursor is closed in a finally block, so it is released even when a conversion throws.
 */
package app.document.db;

import android.database.Cursor;

import coroutines.UuidConverter;

import de.miritra.byk.additiveguide.documents.Document;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DocumentListQuery implements Callable<Object> {
    public final DocumentDatabase __db;
    public final k1.q_2 query;

    public DocumentListQuery(DocumentDatabase documentDatabase, k1.q_2 query) {
        this.__db = documentDatabase;
        this.query = query;
    }

    /**
     * The query gets m() only when the garbage collector finalizes this Callable, at most once and
     * at no fixed time, so repeated call() runs reuse the same query.
     */
    @Override
    public final void finalize() {
        this.query.m();
    }

    @Override
    public final Object call() throws Exception {
        DocumentDatabase documentDatabase = this.__db;
        Cursor cursor = c9.u_2.E(documentDatabase.roomDatabase, this.query, false);
        try {
            // Each index is looked up once before the loop and reused for every row.
            int idIndex = androidx.activity.p_2.y(cursor, "id");
            int languageIndex = androidx.activity.p_2.y(cursor, "language");
            int countryIndex = androidx.activity.p_2.y(cursor, "country");
            int typeIndex = androidx.activity.p_2.y(cursor, "type");
            int subTypeIndex = androidx.activity.p_2.y(cursor, "subType");
            int lastChangeIndex = androidx.activity.p_2.y(cursor, "lastChange");
            // Sized to the row count; an empty result returns this list empty, never null.
            ArrayList<Document> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String idText = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                documentDatabase.uuidConverter.getClass();
                UUID fromString = UuidConverter.fromString(idText);
                String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                String typeName = cursor.getString(typeIndex);
                DocumentType type;
                if (typeName == null) {
                    type = null;
                } else {
                    // Matching uses the stored constant names, not the Moshi JSON names, and is
                    // case-sensitive: "REACH" gives DocumentType.REACH while "reach" throws, and
                    // any throw abandons the whole list.
                    switch (typeName) {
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
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(typeName));
                    }
                }
                String subTypeName = cursor.getString(subTypeIndex);
                ApplicationType subType;
                if (subTypeName == null) {
                    subType = null;
                } else if (subTypeName.equals("OIL_AND_GAS")) {
                    subType = ApplicationType.OIL_AND_GAS;
                } else if (subTypeName.equals("ALL_APPLICATIONS")) {
                    subType = ApplicationType.ALL_APPLICATIONS;
                } else {
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(subTypeName));
                }
                // lastChange holds epoch milliseconds; a null column gives a null Date, and 0
                // gives the epoch itself.
                Long lastChangeMillis = cursor.isNull(lastChangeIndex) ? null : cursor.getLong(lastChangeIndex);
                documentDatabase.dateConverter.getClass();
                Date lastChange = lastChangeMillis != null ? new Date(lastChangeMillis) : null;
                arrayList.add(new Document(fromString, language, country, type, subType, lastChange));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
