/*
 * Converts a Product to and from a JSON object with nine keys, where the key "new" maps to isNew.
 * The constructor asks Moshi for six value adapters. Required strings share stringAdapter, and
 * availability and shortDescription share nullableStringAdapter. fromJson takes the keys in any
 * order and skips unknown ones. It throws when a required field is null or absent, then builds the
 * Product. toJson writes all nine keys in a fixed order.
 */
package de.miritra.byk.additiveguide.additives;

import f8.j_2;

import java.io.IOException;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class ProductJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 8 match the switch cases in fromJson, and "new" sits at position 7.
     * Reordering one requires reordering the other.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "name", "availability", "description", "shortDescription", "productGroup", "shelfLife", "new", "familyId");
    public final JsonAdapter uuidAdapter;
    public final JsonAdapter stringAdapter;
    /**
     * Used for availability and shortDescription. fromJson stores whatever this adapter returns
     * for them, null included.
     */
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter nullableUuidAdapter;

    public ProductJsonAdapter(Moshi moshi) {
        super();
        j_2.f(moshi, "moshi");
        this.uuidAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "availability");
        // Integer.TYPE requests the adapter for the primitive int.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "shelfLife");
        // "mnew" is the property name used here and in error messages, while the JSON key is
        // "new".
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "mnew");
        this.nullableUuidAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "familyId");
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(Product)");
        String string = sb.toString();
        j_2.e(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @Override // p5.n_2
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Product product = (Product) value;
        j_2.f(writer, "writer");
        // A null Product throws. To write a nullable value, the caller must wrap the adapter in
        // nullSafe.
        if (product == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.uuidAdapter.toJson(writer, product.id);
        writer.name("name");
        this.stringAdapter.toJson(writer, product.name);
        writer.name("availability");
        // availability, shortDescription and familyId are the values here that may be null.
        this.nullableStringAdapter.toJson(writer, product.availability);
        writer.name("description");
        this.stringAdapter.toJson(writer, product.description);
        writer.name("shortDescription");
        this.nullableStringAdapter.toJson(writer, product.shortDescription);
        writer.name("productGroup");
        this.stringAdapter.toJson(writer, product.productGroup);
        writer.name("shelfLife");
        // The primitive shelfLife and isNew are boxed for the generic adapters.
        this.intAdapter.toJson(writer, Integer.valueOf(product.shelfLife));
        writer.name("new");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(product.isNew));
        writer.name("familyId");
        this.nullableUuidAdapter.toJson(writer, product.familyId);
        writer.endObject();
    }

    @Override // p5.n_2
    public final Object fromJson(JsonReader reader) throws IOException {
        j_2.f(reader, "reader");
        reader.beginObject();
        UUID id = null;
        String name = null;
        String availability = null;
        String description = null;
        String shortDescription = null;
        String productGroup = null;
        // Boxed locals, so null means the key was not seen, even for the primitive fields.
        Integer shelfLife = null;
        Boolean isNew = null;
        UUID familyId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            JsonAdapter stringAdapter = this.stringAdapter;
            JsonAdapter nullableStringAdapter = this.nullableStringAdapter;
            switch (index) {
                // Unknown keys are skipped with their values. If a known key repeats, the last
                // value wins.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = (UUID) this.uuidAdapter.fromJson(reader);
                    // For a required field, an explicit JSON null throws unexpectedNull at once.
                    // The optional cases 2, 4 and 8 store null instead.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    name = (String) stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 2:
                    availability = (String) nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    description = (String) stringAdapter.fromJson(reader);
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader);
                    }
                    break;
                case 4:
                    shortDescription = (String) nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    productGroup = (String) stringAdapter.fromJson(reader);
                    if (productGroup == null) {
                        throw Util.unexpectedNull("productGroup", "productGroup", reader);
                    }
                    break;
                case 6:
                    shelfLife = (Integer) this.intAdapter.fromJson(reader);
                    if (shelfLife == null) {
                        throw Util.unexpectedNull("shelfLife", "shelfLife", reader);
                    }
                    break;
                case 7:
                    isNew = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (isNew == null) {
                        // The error names the property "mnew" and the JSON key "new".
                        throw Util.unexpectedNull("mnew", "new", reader);
                    }
                    break;
                case 8:
                    familyId = (UUID) this.nullableUuidAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        Product.namePattern.getClass();
        // Required fields are checked in the order id, name, description, productGroup, shelfLife,
        // then new, and only the first one missing is reported. For example, {"id":…, "name":"X"}
        // fails on description. Absent optional fields stay null.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader);
        }
        if (productGroup == null) {
            throw Util.missingProperty("productGroup", "productGroup", reader);
        }
        if (shelfLife == null) {
            throw Util.missingProperty("shelfLife", "shelfLife", reader);
        }
        int shelfLifeValue = shelfLife.intValue();
        if (isNew != null) {
            // The constructor's null checks cannot fail here, because all four checked values were
            // verified above.
            return new Product(id, name, availability, description, shortDescription, productGroup, shelfLifeValue, isNew.booleanValue(), familyId);
        }
        throw Util.missingProperty("mnew", "new", reader);
    }
}
