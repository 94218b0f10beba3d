package de.miritra.byk.additiveguide.additives;

import f8.j_2;

import java.util.UUID;

import p5.n_2;
import p5.q_2;
import p5.u_2;
import p5.y_2;

import app.json.b_2;

import u7.r_2;

/**
 * Maps the JSON object {"id", "name"} to Family.
 */
public final class FamilyJsonAdapter extends n_2 {
    /**
     * Indices returned by the reader follow this order: 0 is id, 1 is name.
     */
    public final q_2.a_2 options = q_2.a_2.a("id", "name");
    public final n_2 uuidAdapter;
    public final n_2 stringAdapter;

    public FamilyJsonAdapter(y_2 moshi) {
        super();
        j_2.f(moshi, "moshi");
        this.uuidAdapter = moshi.b(UUID.class, r_2.g, "id");
        this.stringAdapter = moshi.b(String.class, r_2.g, "name");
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
    public final void d(u_2 writer, Object value) {
        Family family = (Family) value;
        j_2.f(writer, "writer");
        if (family == null) {
            // Null values are rejected here rather than written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.r("id");
        this.uuidAdapter.d(writer, family.id);
        writer.r("name");
        this.stringAdapter.d(writer, family.name);
        writer.n();
    }

    @Override // p5.n_2
    public final Object a(q_2 reader) {
        j_2.f(reader, "reader");
        reader.c();
        UUID id = null;
        String name = null;
        while (reader.o()) {
            int index = reader.M(this.options);
            // Unknown keys are skipped.
            if (index == -1) {
                reader.N();
                reader.P();
            } else if (index != 0) {
                // An explicit JSON null for a present key fails immediately. If a key repeats, the
                // last value wins.
                if (index == 1 && (name = (String) this.stringAdapter.a(reader)) == null) {
                    throw b_2.j("name", "name", reader);
                }
            } else if ((id = (UUID) this.uuidAdapter.a(reader)) == null) {
                throw b_2.j("id", "id", reader);
            }
        }
        reader.m();
        // Absent keys are only detected after the whole object is read; id is reported before
        // name.
        if (id == null) {
            throw b_2.e("id", "id", reader);
        }
        if (name != null) {
            return new Family(id, name);
        }
        throw b_2.e("name", "name", reader);
    }
}
