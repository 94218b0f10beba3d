/*
 * Maps NewestProducts to and from a JSON object holding a single "ids" array of UUIDs, using one
 * List<UUID> delegate resolved in the constructor. Reading skips unknown names and fails when ids
 * is absent or null. Writing emits only the ids property.
 */
package de.miritra.byk.additiveguide.sync;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class NewestProductsJsonAdapter extends JsonAdapter<NewestProducts> {
  public final JsonReader.Options options;

  public final JsonAdapter<List<UUID>> listOfUUIDAdapter;

  public NewestProductsJsonAdapter(Moshi moshi) {
    super();
    // Index 0 of this table is the only name case that fromJson handles.
    JsonReader.Options options = JsonReader.Options.of(new String[]{"ids"});
    this.options = options;
    JsonAdapter<List<UUID>> adapter = moshi.adapter(Types.newParameterizedType(List.class, UUID.class), EmptySet.INSTANCE, "ids");
    this.listOfUUIDAdapter = adapter;
  }

  @Override
  public String toString() {
    // Capacity 36 equals the length of the appended string.
    StringBuilder sb = new StringBuilder(36);
    String str = "GeneratedJsonAdapter(NewestProducts)";
    sb.append(str);
    String result = sb.toString();
    return result;
  }

  @Override
  public NewestProducts fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    List<UUID> ids = null;

    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // If "ids" appears more than once, the later value replaces the earlier one.
          ids = this.listOfUUIDAdapter.fromJson(reader);
          if (ids == null) {
            throw Util.unexpectedNull("ids", "ids", reader);
          }
      }
    }

    reader.endObject();
    // ids is still null here only if "ids" never appeared, because a JSON null already threw in
    // the loop.
    if (ids == null) {
      throw Util.missingProperty("ids", "ids", reader);
    } else {
      return new NewestProducts(ids);
    }
  }

  @Override
  public void toJson(JsonWriter writer, NewestProducts value) throws IOException {
    // Null values are refused; wrap the adapter with nullSafe() to allow them.
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("ids");
      this.listOfUUIDAdapter.toJson(writer, value.ids);
      writer.endObject();
    }
  }
}
