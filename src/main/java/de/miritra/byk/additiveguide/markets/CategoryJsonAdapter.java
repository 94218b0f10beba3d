/*
 * Moshi adapter that converts `Category` to and from a JSON object with the keys id, parentId,
 * name and image. Writing always emits all four keys in that order through per-field delegate
 * adapters. Reading accepts the keys in any order and skips unknown ones. It then requires id and
 * name to be present and non-null before it builds the `Category`, while parentId and image may be
 * absent or null.
 */
package de.miritra.byk.additiveguide.markets;

import f8.j_2;

import java.io.IOException;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class CategoryJsonAdapter extends JsonAdapter {
    /**
     * The position of each name here is the number `selectName` returns, which the switch in
     * `fromJson` uses as its case label. Reordering this list means reordering those cases too.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "parentId", "name", "image");
    public final JsonAdapter<UUID> idAdapter;
    public final JsonAdapter<UUID> parentIdAdapter;
    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<String> imageAdapter;

    public CategoryJsonAdapter(Moshi moshi) {
        j_2.f(moshi, "moshi");
        // Each of the four fields gets its own delegate, requested with an empty annotation set,
        // even though two pairs share a type.
        idAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
        parentIdAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "parentId");
        nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        imageAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "image");
    }

    @Override public void toJson(JsonWriter writer, Object o) throws IOException {
        Category value = (Category) o;
        // A null `Category` cannot be written here; as the message says, callers that need to
        // write null must wrap the adapter with `nullSafe()`.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        idAdapter.toJson(writer, value.id);
        writer.name("parentId");
        parentIdAdapter.toJson(writer, value.parentId);
        writer.name("name");
        nameAdapter.toJson(writer, value.name);
        writer.name("image");
        imageAdapter.toJson(writer, value.image);
        writer.endObject();
    }

    @Override public Object fromJson(JsonReader reader) throws IOException {
        j_2.f(reader, "reader");
        reader.beginObject();
        UUID id = null;
        UUID parentId = null;
        String name = null;
        String image = null;
        while (reader.hasNext()) {
            // `selectName` gives the index of the matched key in options, or -1 for a key not in
            // the list.
            switch (reader.selectName(options)) {
                case -1:
                    // The name and then the value are skipped, so an unknown key such as "extra"
                    // is dropped and reading does not fail.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    id = idAdapter.fromJson(reader);
                    // An explicit JSON null for id fails at once. A key that is simply absent is
                    // caught after the loop instead.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    continue;
                case 1:
                    // parentId accepts null, and a missing key leaves it null as well, so the two
                    // cases cannot be told apart afterwards.
                    parentId = parentIdAdapter.fromJson(reader);
                    continue;
                case 2:
                    name = nameAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    continue;
                case 3:
                    // image is optional in the same way as parentId.
                    image = imageAdapter.fromJson(reader);
                    continue;
            }
        }
        reader.endObject();
        // A key that never appeared leaves its local at null, and this reports it as missing.
        // Example: {"name":"x"} passes the loop but fails here for id, before name is checked.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        return new Category(id, parentId, name, image);
    }

    @Override public String toString() {
        // The capacity only sizes the buffer up front; the result does not depend on it.
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter").append("(Category)");
        String stringBuilder = sb.toString();
        j_2.e(stringBuilder, "StringBuilder(capacity).\u2026builderAction).toString()");
        return stringBuilder;
    }
}
