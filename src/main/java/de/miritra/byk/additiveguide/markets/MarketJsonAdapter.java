/*
 * Moshi adapter that converts `Market` to and from a JSON object with the keys id, label and
 * position. Writing always emits all three keys in order. Reading accepts any key order and skips
 * unknown keys. It requires id and label to be present and non-null, and leaves position null when
 * it is absent or null.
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

public final class MarketJsonAdapter extends JsonAdapter {
    /**
     * The indexes 0 to 2 of these names are the case labels in `fromJson`, so the list and the
     * switch must change together.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "label", "position");
    public final JsonAdapter<UUID> uuidAdapter;
    public final JsonAdapter<String> labelAdapter;
    /**
     * The Integer adapter is used so that position can be read and written as a nullable boxed
     * value.
     */
    public final JsonAdapter<Integer> positionAdapter;

    public MarketJsonAdapter(Moshi moshi) {
        j_2.f(moshi, "moshi");
        uuidAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
        labelAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "label");
        positionAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "position");
    }

    @Override public void toJson(JsonWriter writer, Object o) throws IOException {
        Market value = (Market) o;
        if (value == null) {
            // Null cannot be written directly; wrapping the adapter with `nullSafe()` is the way
            // to allow it.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        uuidAdapter.toJson(writer, value.id);
        writer.name("label");
        labelAdapter.toJson(writer, value.label);
        writer.name("position");
        positionAdapter.toJson(writer, value.position);
        writer.endObject();
    }

    @Override public Object fromJson(JsonReader reader) throws IOException {
        j_2.f(reader, "reader");
        reader.beginObject();
        UUID id = null;
        String label = null;
        Integer position = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    id = uuidAdapter.fromJson(reader);
                    // A null id or label in the JSON fails immediately. A missing key is reported
                    // only after the whole object has been read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    continue;
                case 1:
                    label = labelAdapter.fromJson(reader);
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader);
                    }
                    continue;
                case 2:
                    // position has no null check, so {"id":…, "label":"A"} and one with
                    // "position":null both give a null position.
                    position = positionAdapter.fromJson(reader);
                    continue;
            }
        }
        reader.endObject();
        // The missing checks run after `endObject`, so unknown keys later in the object are
        // already consumed. id is checked first, so {} reports id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (label == null) {
            throw Util.missingProperty("label", "label", reader);
        }
        return new Market(id, label, position);
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder(28);
        sb.append("GeneratedJsonAdapter").append("(Market)");
        String stringBuilder = sb.toString();
        j_2.e(stringBuilder, "StringBuilder(capacity).\u2026builderAction).toString()");
        return stringBuilder;
    }
}
