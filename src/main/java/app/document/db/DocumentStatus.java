/*
 * Value holder for one document's id, language, optional country and its downloaded and updatable
 * flags, with equality, hash and text built from all five fields.
 */
package app.document.db;


import java.util.UUID;

public final class DocumentStatus {
    public final boolean downloaded;
    public final UUID id;
    public final String language;
    public final String country;
    public final boolean updatable;


    public DocumentStatus(UUID id, String language, String country, boolean downloaded, boolean updatable) {
        // id and language are checked at construction; country is the only field that may be null,
        // which hashCode handles by using 0.
        f8.j_2.f(id, "id");
        f8.j_2.f(language, "language");
        this.id = id;
        this.language = language;
        this.country = country;
        this.downloaded = downloaded;
        this.updatable = updatable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentStatus)) {
            return false;
        }
        DocumentStatus documentStatus = (DocumentStatus) obj;
        if (!f8.j_2.a(this.id, documentStatus.id)) {
            return false;
        }
        if (!f8.j_2.a(this.language, documentStatus.language)) {
            return false;
        }
        if (!f8.j_2.a(this.country, documentStatus.country)) {
            return false;
        }
        if (this.downloaded != documentStatus.downloaded) {
            return false;
        }
        return this.updatable == documentStatus.updatable;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field, booleans counting
        // 1 or 0; with country null, downloaded true and updatable false the result is (((h(id)*31
        // + h(language))*31 + 0)*31 + 1)*31 + 0, wrapping on int overflow.
        int idHash = this.id.hashCode() * 31;
        int languageHash = (idHash + this.language.hashCode()) * 31;
        String str = this.country;
        int countryHash = (languageHash + (str == null ? 0 : str.hashCode())) * 31;
        int downloadedHash = this.downloaded ? 1 : 0;

        int downloadedCombined = (countryHash + downloadedHash) * 31;
        int updatableHash = this.updatable ? 1 : 0;

        return downloadedCombined + updatableHash;
    }

    @Override
    public final String toString() {
        // Produces text such as DocumentStatus(id=..., language=de, country=null, downloaded=true,
        // updatable=false).
        StringBuilder builder = new StringBuilder("DocumentStatus(id=");
        builder.append(id);
        builder.append(", language=");
        builder.append(language);
        builder.append(", country=");
        builder.append(country);
        builder.append(", downloaded=");
        builder.append(downloaded);
        builder.append(", updatable=");
        builder.append(updatable);
        builder.append(")");
        return builder.toString();
    }
}
