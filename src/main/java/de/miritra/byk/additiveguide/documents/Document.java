package de.miritra.byk.additiveguide.documents;

import com.squareup.moshi.JsonClass;

import app.document.db.ApplicationType;
import app.document.db.DocumentType;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import app.sync3.UuidSynchronizedEntity;

/**
 * A document instance.
 */
@JsonClass(generateAdapter = true)
public final class Document implements UuidSynchronizedEntity {

	/**
	 * The ID of this document.
	 */
	public final UUID id;

	/**
	 * The language of this document.
	 */
	public final String language;

	/**
	 * The country of this document.
	 */
	public final String country;

	/**
	 * The type of the document.
	 */
	public final DocumentType type;

	/**
	 * The sub type of the document.
	 */
	public final ApplicationType subType;

	/**
	 * The datetime of the last change.
	 */
	public final Date lastChange;

	/**
	 * Creates a new instance.
	 *
	 * @param id The ID of the entry.
	 * @param language The language of the entry.
	 * @param country The country of the entry.
	 * @param type The document type of the entry.
	 * @param subType The sub type of the entry.
	 * @param lastChange The last change of the entry.
	 */
	public Document(UUID id, String language, String country, DocumentType type, ApplicationType subType, Date lastChange) {
		// The JSON adapter requires id, language, type and lastChange, while country and subType
		// may be null. hashCode relies on this split.
		this.id = id;
		this.language = language;
		this.country = country;
		this.type = type;
		this.subType = subType;
		this.lastChange = lastChange;
	}

	@Override
	public int hashCode() {
		// Calls hashCode directly on the required fields and uses 0 for a null country or subType,
		// which keeps it consistent with equals.
		int result = id.hashCode();
		result = 31 * result + language.hashCode();
		result = 31 * result + (country == null ? 0 : country.hashCode());
		result = 31 * result + type.hashCode();
		result = 31 * result + (subType != null ? subType.hashCode() : 0);
		result = 31 * result + lastChange.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) { return true; }
		if (!(other instanceof Document)) { return false; }

		Document document = (Document) other;

		if (!Objects.equals(id, document.id)) { return false; }
		if (!Objects.equals(language, document.language)) { return false; }
		if (!Objects.equals(country, document.country)) { return false; }
		// The enums are compared by identity, so a null on both sides counts as equal.
		if (type != document.type) { return false; }
		if (subType != document.subType) { return false; }
		if (!Objects.equals(lastChange, document.lastChange)) { return false; }

		return true;
	}

	@Override
	public String toString() {
		return "Document(id=" + id + ", language=" + language + ", country=" + country + ", type=" + type + ", subType=" + subType + ", lastChange=" + lastChange + ')';
	}

}
