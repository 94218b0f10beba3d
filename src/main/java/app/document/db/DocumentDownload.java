/*
 * Holds a document's id and its lastChange date, both read from a Document when the object is
 * built. equals and hashCode use both fields. So two records for the same id with different change
 * dates are unequal.
 */
package app.document.db;

import de.miritra.byk.additiveguide.documents.Document;

import java.util.Date;
import java.util.UUID;

public final class DocumentDownload {
    public final UUID documentId;
    public final Date lastChange;

    /**
     * Both fields are read into locals and passed through f8.j_2.f with their names before either
     * is assigned.
     */
    public DocumentDownload(Document document) {
        f8.j_2.f(document, "document");
        UUID id = document.id;
        f8.j_2.f(id, "id");
        Date lastChange = document.lastChange;
        f8.j_2.f(lastChange, "lastChange");
        this.documentId = id;
        this.lastChange = lastChange;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof DocumentDownload)) {
                return false;
            } else {
                DocumentDownload documentDownload = (DocumentDownload) other;

                if (!f8.j_2.a(this.documentId, documentDownload.documentId)) {
                    return false;
                } else {
                    return f8.j_2.a(this.lastChange, documentDownload.lastChange);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.documentId.hashCode();
        // The hash is id hash * 31 + lastChange hash. It covers the same two fields that equals
        // compares, so equal records hash equally.
        return result * 31 + this.lastChange.hashCode();
    }

    @Override
    public final String toString() {
        return "DocumentDownload(id=" + this.documentId + ", lastChange=" + this.lastChange + ")";
    }
}
