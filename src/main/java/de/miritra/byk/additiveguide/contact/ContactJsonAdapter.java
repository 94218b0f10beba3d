/*
 * Converts Contact objects to and from JSON objects holding five string fields, passing every
 * value through one String adapter taken from Moshi. Reading matches each key against the options
 * table by index, skips keys it does not know and leaves absent fields null; writing emits all
 * five keys in a fixed order, so a null field is written as a key with a null value.
 */
package de.miritra.byk.additiveguide.contact;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;

public final class ContactJsonAdapter extends JsonAdapter {

	/**
	 * Positions here are the indexes selectName returns, so case 0 is generalContact and case 4 is
	 * chat; reordering these names would need the switch cases to move with them.
	 */
	public final JsonReader.Options options = JsonReader.Options.of(
		"generalContact", "technicalService", "regulatoryAffairs", "phone", "chat"
	);

	/**
	 * One adapter serves all five fields because they share the String type.
	 */
	public final JsonAdapter<String> stringAdapter;

	public ContactJsonAdapter(Moshi moshi) {
		super();

		stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "generalContact");
	}

	@Override
	public final Object fromJson(JsonReader reader) throws IOException {
		reader.beginObject();

		String generalContact = null;
		String technicalService = null;
		String regulatoryAffairs = null;
		String phone = null;
		String chat = null;

		while (reader.hasNext()) {
			// A key that appears twice overwrites the earlier value, since each case simply
			// reassigns its local.
			switch (reader.selectName(options)) {
				// A key outside the options table yields -1; both its name and its value must be
				// skipped, or the reader would stay on the unread value.
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					generalContact = stringAdapter.fromJson(reader);
					break;
				case 1:
					technicalService = stringAdapter.fromJson(reader);
					break;
				case 2:
					regulatoryAffairs = stringAdapter.fromJson(reader);
					break;
				case 3:
					phone = stringAdapter.fromJson(reader);
					break;
				case 4:
					chat = stringAdapter.fromJson(reader);
					break;
			}
		}

		reader.endObject();

		return new Contact(generalContact, technicalService, regulatoryAffairs, phone, chat);
	}

	@Override
	public final void toJson(JsonWriter writer, Object value) throws IOException {
		// Null values are rejected here rather than written as JSON null, so callers holding a
		// possibly null Contact must use a null-safe wrapper of this adapter.
		if (value == null) {
			throw new NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values.");
		}

		Contact modelObject = (Contact) value;

		writer.beginObject();
		writer.name("generalContact");
		stringAdapter.toJson(writer, modelObject.generalContact);
		writer.name("technicalService");
		stringAdapter.toJson(writer, modelObject.technicalService);
		writer.name("regulatoryAffairs");
		stringAdapter.toJson(writer, modelObject.regulatoryAffairs);
		writer.name("phone");
		stringAdapter.toJson(writer, modelObject.phone);
		writer.name("chat");
		stringAdapter.toJson(writer, modelObject.chat);
		writer.endObject();
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(Contact)";
	}

}
