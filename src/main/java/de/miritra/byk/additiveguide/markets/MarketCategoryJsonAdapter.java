/*
 * Moshi adapter that converts `MarketCategory` to and from a JSON object with the keys id,
 * marketId and categoryId. A single UUID delegate serves all three fields. Writing always emits
 * the keys in that order. Reading accepts any key order and skips unknown keys, but fails on a
 * null or missing value for any of the three.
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

public final class MarketCategoryJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("id", "marketId", "categoryId");
    /**
     * One adapter is enough because all three fields share the UUID type and carry no qualifier
     * annotations; it was requested under the name id.
     */
    public final JsonAdapter<UUID> uuidAdapter;

    public MarketCategoryJsonAdapter(Moshi moshi) {
        j_2.f(moshi, "moshi");
        uuidAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
    }

    @Override public void toJson(JsonWriter writer, Object o) throws IOException {
        MarketCategory value = (MarketCategory) o;
        // Writing a null `MarketCategory` throws; a null-capable adapter has to come from
        // `nullSafe()`.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        uuidAdapter.toJson(writer, value.id);
        writer.name("marketId");
        uuidAdapter.toJson(writer, value.marketId);
        writer.name("categoryId");
        uuidAdapter.toJson(writer, value.categoryId);
        writer.endObject();
    }

    @Override public Object fromJson(JsonReader reader) throws IOException {
        j_2.f(reader, "reader");
        reader.beginObject();
        UUID id = null;
        UUID marketId = null;
        UUID categoryId = null;
        while (reader.hasNext()) {
            // The case numbers are the indexes of the names in options: 0 id, 1 marketId, 2
            // categoryId, and -1 for any other key.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    id = uuidAdapter.fromJson(reader);
                    // An explicit null fails here while the reader is still positioned at the key,
                    // so the error points at the null value rather than at the end of the object.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    continue;
                case 1:
                    marketId = uuidAdapter.fromJson(reader);
                    if (marketId == null) {
                        throw Util.unexpectedNull("marketId", "marketId", reader);
                    }
                    continue;
                case 2:
                    categoryId = uuidAdapter.fromJson(reader);
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "categoryId", reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        // Missing keys are checked in declaration order, so when several are absent the error
        // names the first one. Example: {} reports id, and {"id":"…"} reports marketId.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (marketId == null) {
            throw Util.missingProperty("marketId", "marketId", reader);
        }
        if (categoryId == null) {
            throw Util.missingProperty("categoryId", "categoryId", reader);
        }
        return new MarketCategory(id, marketId, categoryId);
    }

    @Override public String toString() {
        // The capacity only pre-sizes the buffer for the fixed text appended below.
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter").append("(MarketCategory)");
        String stringBuilder = sb.toString();
        j_2.e(stringBuilder, "StringBuilder(capacity).\u2026builderAction).toString()");
        return stringBuilder;
    }
}
