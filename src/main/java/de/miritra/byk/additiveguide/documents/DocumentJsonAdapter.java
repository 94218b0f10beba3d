/*
 * Reads and writes Document objects as JSON objects with six fields, each using its own adapter
 * from Moshi for that field's type. The id, language, type and lastChange fields are required: an
 * explicit JSON null for any of them fails on the spot, and a key that never appears fails once
 * the object is closed. The country and subType fields may be absent or null and then stay null.
 * Writing emits all six keys in a fixed order.
 */
package de.miritra.byk.additiveguide.documents;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import app.document.db.ApplicationType;
import app.document.db.DocumentType;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

public final class DocumentJsonAdapter extends JsonAdapter {

	/**
	 * The order of these names sets the indexes used by the switch in fromJson, with 0 for id and
	 * 5 for lastChange.
	 */
	public final JsonReader.Options options = JsonReader.Options.of(
		"id", "language", "country", "type", "subType", "lastChange"
	);

	public final JsonAdapter<UUID> idAdapter;
	public final JsonAdapter<String> languageAdapter;
	public final JsonAdapter<String> countryAdapter;
	public final JsonAdapter<DocumentType> typeAdapter;
	public final JsonAdapter<ApplicationType> subTypeAdapter;
	public final JsonAdapter<Date> lastChangeAdapter;

	public DocumentJsonAdapter(Moshi moshi) {
		super();

		// The last argument names the field, which Moshi can use when it reports an error from
		// that adapter.
		idAdapter = moshi.adapter(UUID.class, Collections.emptySet(), "id");
		languageAdapter = moshi.adapter(String.class, Collections.emptySet(), "language");
		countryAdapter = moshi.adapter(String.class, Collections.emptySet(), "country");
		typeAdapter = moshi.adapter(DocumentType.class, Collections.emptySet(), "type");
		subTypeAdapter = moshi.adapter(ApplicationType.class, Collections.emptySet(), "subType");
		lastChangeAdapter = moshi.adapter(Date.class, Collections.emptySet(), "lastChange");
	}

	@Override
	public final Object fromJson(JsonReader reader) throws IOException {
		reader.beginObject();

		UUID id = null;
		String language = null;
		String country = null;
		DocumentType type = null;
		ApplicationType subType = null;
		Date lastChange = null;

		while (reader.hasNext()) {
			switch (reader.selectName(options)) {
				// Unknown keys yield -1; both name and value are skipped so the reader moves on to
				// the next key.
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					id = idAdapter.fromJson(reader);

					// Catches a JSON null given for a required field, as opposed to the field
					// being absent, which only the checks after the loop can detect.
					if (id == null) {
						throw Util.unexpectedNull("id", "id", reader);
					}
					break;
				case 1:
					language = languageAdapter.fromJson(reader);

					if (language == null) {
						throw Util.unexpectedNull("language", "language", reader);
					}
					break;
				case 2:
					country = countryAdapter.fromJson(reader);
					break;
				case 3:
					type = typeAdapter.fromJson(reader);

					if (type == null) {
						throw Util.unexpectedNull("type", "type", reader);
					}
					break;
				case 4:
					subType = subTypeAdapter.fromJson(reader);
					break;
				case 5:
					lastChange = lastChangeAdapter.fromJson(reader);

					if (lastChange == null) {
						throw Util.unexpectedNull("lastChange", "lastChange", reader);
					}
					break;
			}
		}

		reader.endObject();

		// The loop cannot tell a missing key from one not yet read, so required fields are checked
		// only after the whole object has been read; for example an object without "lastChange"
		// passes the loop and fails here.
		if (id == null) {
			throw Util.missingProperty("id", "id", reader);
		}
		if (language == null) {
			throw Util.missingProperty("language", "language", reader);
		}
		if (type == null) {
			throw Util.missingProperty("type", "type", reader);
		}
		if (lastChange == null) {
			throw Util.missingProperty("lastChange", "lastChange", reader);
		}

		return new Document(id, language, country, type, subType, lastChange);
	}

	@Override
	public final void toJson(JsonWriter writer, Object value) throws IOException {
		// A null Document is not written as JSON null; callers that may hold null need a null-safe
		// wrapper of this adapter.
		if (value == null) {
			throw new NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values.");
		}

		Document modelObject = (Document) value;

		writer.beginObject();
		writer.name("id");
		idAdapter.toJson(writer, modelObject.id);
		writer.name("language");
		languageAdapter.toJson(writer, modelObject.language);
		writer.name("country");
		countryAdapter.toJson(writer, modelObject.country);
		writer.name("type");
		typeAdapter.toJson(writer, modelObject.type);
		writer.name("subType");
		subTypeAdapter.toJson(writer, modelObject.subType);
		writer.name("lastChange");
		lastChangeAdapter.toJson(writer, modelObject.lastChange);
		writer.endObject();
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(Document)";
	}

}
