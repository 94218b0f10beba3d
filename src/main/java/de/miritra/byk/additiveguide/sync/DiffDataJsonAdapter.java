/*
 * Reads and writes DiffData for whatever entity type Moshi supplies as its single type argument.
 * The constructor resolves a List<T> adapter from that argument and a List<UUID> adapter. fromJson
 * requires both "changed" and "deleted" to be present and non-null, and toJson writes them in that
 * order.
 */
package de.miritra.byk.additiveguide.sync;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import app.sync3.UuidSynchronizedEntity;

public final class DiffDataJsonAdapter<T extends UuidSynchronizedEntity> extends JsonAdapter<DiffData<T>> {
  public final JsonReader.Options options;

  public final JsonAdapter<List<T>> listOfTAdapter;

  public final JsonAdapter<List<UUID>> listOfUUIDAdapter;

  @SuppressWarnings("unchecked")
  public DiffDataJsonAdapter(Moshi moshi, Type[] types) {
    super();
    boolean singleType = types.length == 1;
    if (!singleType) {
      String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length;
      throw new IllegalArgumentException(message.toString());
    } else {
      JsonReader.Options options = JsonReader.Options.of(new String[]{"changed", "deleted"});
      this.options = options;
      // The raw JsonAdapter type lets one local hold both the List<T> and the List<UUID> delegates
      // before each is stored in its typed field.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, types[0]), EmptySet.INSTANCE, "changed");
      this.listOfTAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, UUID.class), EmptySet.INSTANCE, "deleted");
      this.listOfUUIDAdapter = adapter;
    }
  }

  @Override
  public String toString() {
    // Capacity 30 is the exact length of the appended string.
    StringBuilder sb = new StringBuilder(30);
    String str = "GeneratedJsonAdapter(DiffData)";
    sb.append(str);
    String result = sb.toString();
    return result;
  }

  @Override
  public DiffData<T> fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    List<T> changed = null;
    List<UUID> deleted = null;

    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        // Unknown names are skipped together with their values.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // If "changed" appears twice, the later value replaces the earlier one.
          changed = this.listOfTAdapter.fromJson(reader);
          if (changed == null) {
            throw Util.unexpectedNull("changed", "changed", reader);
          }
          break;
        case 1:
          deleted = this.listOfUUIDAdapter.fromJson(reader);
          if (deleted == null) {
            throw Util.unexpectedNull("deleted", "deleted", reader);
          }
      }
    }

    reader.endObject();
    // A null here means the name never appeared, since a JSON null was already rejected in the
    // loop; changed is checked first, so when both are missing the error names changed.
    if (changed == null) {
      throw Util.missingProperty("changed", "changed", reader);
    } else if (deleted == null) {
      throw Util.missingProperty("deleted", "deleted", reader);
    } else {
      return new DiffData<>(changed, deleted);
    }
  }

  @Override
  public void toJson(JsonWriter writer, DiffData<T> value) throws IOException {
    if (value == null) {
      // Null is refused; wrap the adapter with nullSafe() to allow nullable values.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("changed");
      this.listOfTAdapter.toJson(writer, value.changed);
      writer.name("deleted");
      this.listOfUUIDAdapter.toJson(writer, value.deleted);
      writer.endObject();
    }
  }
}
