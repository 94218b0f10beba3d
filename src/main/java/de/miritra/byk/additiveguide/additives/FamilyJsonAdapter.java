/*
 * Converts a Family to and from a JSON object with the keys "id" and "name". Each value goes
 * through a Moshi adapter that the constructor looks up. Reading accepts the keys in any order and
 * ignores unknown keys. Both fields are required and must not be null.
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

public final class FamilyJsonAdapter extends JsonAdapter {
    /**
     * The order of the names sets the indexes selectName returns: 0 for id and 1 for name. The
     * branches in fromJson depend on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "name");
    public final JsonAdapter uuidAdapter;
    public final JsonAdapter stringAdapter;

    public FamilyJsonAdapter(Moshi moshi) {
        super();
        j_2.f(moshi, "moshi");
        this.uuidAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(28);
        sb.append("GeneratedJsonAdapter(Family)");
        String string = sb.toString();
        j_2.e(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @Override // p5.n_2
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Family family = (Family) value;
        j_2.f(writer, "writer");
        // A null Family throws. To write a nullable value, the caller must wrap the adapter in
        // nullSafe.
        if (family == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.uuidAdapter.toJson(writer, family.id);
        writer.name("name");
        this.stringAdapter.toJson(writer, family.name);
        writer.endObject();
    }

    @Override // p5.n_2
    public final Object fromJson(JsonReader reader) throws IOException {
        j_2.f(reader, "reader");
        reader.beginObject();
        UUID id = null;
        String name = null;
        // If a key appears twice, the last value read replaces the earlier one.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Unknown keys are skipped together with their values. Only -1, 0 and 1 can come back,
            // because the options list holds two names.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                // An explicit JSON null for "name" throws unexpectedNull. An absent name is caught
                // after the loop.
                if (index == 1 && (name = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("name", "name", reader);
                }
            } else if ((id = (UUID) this.uuidAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("id", "id", reader);
            }
        }
        reader.endObject();
        // id is checked before name. For example, {"name":"X"} fails with missingProperty for id,
        // and an empty object also reports id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name != null) {
            return new Family(id, name);
        }
        throw Util.missingProperty("name", "name", reader);
    }
}
