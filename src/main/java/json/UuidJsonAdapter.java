/*
 * A Moshi adapter that maps UUID values to and from their canonical string form.
 */
package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.UUID;

/** Reads and writes a UUID as its string form; JSON null stays null. */
public final class UuidJsonAdapter extends JsonAdapter<UUID> {

	@Override
	public UUID fromJson(JsonReader reader) throws IOException {
		// Peeking first lets a JSON null be consumed and returned as null instead of reaching
		// nextString; a malformed string still makes UUID.fromString throw
		// IllegalArgumentException.
		if (reader.peek() == JsonReader.Token.NULL) {
			return reader.nextNull();
		}
		return UUID.fromString(reader.nextString());
	}

	@Override
	public void toJson(JsonWriter writer, UUID value) throws IOException {
		if (value == null) {
			writer.nullValue();
		} else {
			writer.value(value.toString());
		}
	}
}
