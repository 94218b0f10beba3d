/*
 * Immutable value for one document language: its code, a name produced from the code at
 * construction, and counts of documents with updates, downloaded documents and total documents.
 * equals and hashCode use all five fields, so two instances with the same code but different
 * counts are not equal.
 */
package app.document.db;


import kotlin.jvm.internal.Intrinsics;

public final class DocumentLanguage {

    public final String code;
    public final String name;
    public final int updatesAvailable;
    public final int downloadedDocuments;
    public final int totalDocuments;

    /**
     * The counts come first and the code last, which is the reverse of the field order, so check
     * argument order at call sites.
     */
    public DocumentLanguage(
            int updatesAvailable,
            int downloadedDocuments,
            int totalDocuments,
            String code
    ) {
        // A null code throws at once, and the name cannot be passed in; it is always derived here.
        Intrinsics.checkNotNullParameter(code, "code");
        String name = androidx.activity.p_2.F(code);
        this.code = code;
        this.name = name;
        this.updatesAvailable = updatesAvailable;
        this.downloadedDocuments = downloadedDocuments;
        this.totalDocuments = totalDocuments;
    }

    @Override
    public final int hashCode() {
        // Combines code, name and the three counts with the usual multiplier of 31. It uses the
        // same fields as equals, so equal objects hash alike.
        return (((this.code.hashCode() * 31 + this.name.hashCode()) * 31 + this.updatesAvailable) * 31
                + this.downloadedDocuments) * 31 + this.totalDocuments;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance returns true at once. Otherwise the other object must be a
        // DocumentLanguage with every field matching; null or any other type gives false.
        if (this != o) {
            if (o instanceof DocumentLanguage) {
                DocumentLanguage other = (DocumentLanguage)o;
                if (Intrinsics.areEqual(this.code, other.code)
                        && Intrinsics.areEqual(this.name, other.name)
                        && this.updatesAvailable == other.updatesAvailable
                        && this.downloadedDocuments == other.downloadedDocuments
                        && this.totalDocuments == other.totalDocuments) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        return "DocumentLanguage(code=" + this.code +
                ", name=" + this.name +
                ", updatesAvailable=" + this.updatesAvailable +
                ", downloadedDocuments=" + this.downloadedDocuments +
                ", totalDocuments=" + this.totalDocuments + ')';
    }
}
