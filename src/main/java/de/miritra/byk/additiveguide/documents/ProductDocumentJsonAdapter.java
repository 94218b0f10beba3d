/*
 * Converts ProductDocument to and from a JSON object with the keys id, productId and documentId.
 * fromJson matches each name against options, fills three locals and skips names it does not know.
 * It builds the document only when all three keys were present and non-null. toJson writes the
 * three keys in that fixed order. All values go through one UUID adapter, obtained from the Moshi
 * instance at construction.
 */
package de.miritra.byk.additiveguide.documents;

import f8.j_2;

import java.io.IOException;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class ProductDocumentJsonAdapter extends JsonAdapter {
    /**
     * Cases 0 to 2 in the read switch follow this order of names, so keep them in step.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "productId", "documentId");
    /**
     * Since id, productId and documentId share one type, a single UUID adapter serves all three.
     */
    public final JsonAdapter<UUID> uuidAdapter;

    public ProductDocumentJsonAdapter(Moshi moshi) {
        j_2.f(moshi, "moshi");
        // EmptySet asks for the unqualified UUID adapter; Moshi has none built in, so moshi must
        // have one registered or this call throws.
        uuidAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
    }

    @Override public void toJson(JsonWriter writer, Object o) throws IOException {
        ProductDocument value = (ProductDocument) o;
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        uuidAdapter.toJson(writer, value.id);
        writer.name("productId");
        uuidAdapter.toJson(writer, value.productId);
        writer.name("documentId");
        uuidAdapter.toJson(writer, value.documentId);
        writer.endObject();
    }

    @Override public Object fromJson(JsonReader reader) throws IOException {
        j_2.f(reader, "reader");
        reader.beginObject();
        UUID id = null;
        UUID productId = null;
        UUID documentId = null;
        // The loop runs until the object's closing brace, so the keys may come in any order.
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there.
            switch (reader.selectName(options)) {
                case -1:
                    // An unknown key and its value are both skipped, so extra fields do not fail
                    // the read.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    id = uuidAdapter.fromJson(reader);
                    // Every field is required: an explicit null fails inside the loop, while an
                    // absent key leaves the local null and fails after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    continue;
                case 1:
                    productId = uuidAdapter.fromJson(reader);
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader);
                    }
                    continue;
                case 2:
                    documentId = uuidAdapter.fromJson(reader);
                    if (documentId == null) {
                        throw Util.unexpectedNull("documentId", "documentId", reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        // Example: an object holding only id and productId passes the first two checks and throws
        // missingProperty for documentId.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (productId == null) {
            throw Util.missingProperty("productId", "productId", reader);
        }
        if (documentId == null) {
            throw Util.missingProperty("documentId", "documentId", reader);
        }
        return new ProductDocument(id, productId, documentId);
    }

    @Override public String toString() {
        // Capacity 37 is exact: 20 characters for "GeneratedJsonAdapter" plus 17 for
        // "(ProductDocument)".
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter").append("(ProductDocument)");
        String stringBuilder = sb.toString();
        j_2.e(stringBuilder, "StringBuilder(capacity).\u2026builderAction).toString()");
        return stringBuilder;
    }
}
