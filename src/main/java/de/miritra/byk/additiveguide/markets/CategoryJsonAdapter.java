package de.miritra.byk.additiveguide.markets;

import f8.j_2;

import java.util.UUID;

import p5.n_2;
import p5.q_2;
import p5.u_2;
import p5.y_2;

import app.json.b_2;

import u7.r_2;

public final class CategoryJsonAdapter extends n_2 {
    /**
     * The case numbers in the read switch follow this order of names, so keep the two in step when
     * adding or reordering fields.
     */
    public final q_2.a_2 options = q_2.a_2.a("id", "parentId", "name", "image");
    public final n_2<UUID> idAdapter;
    public final n_2<UUID> parentIdAdapter;
    public final n_2<String> nameAdapter;
    public final n_2<String> imageAdapter;

    public CategoryJsonAdapter(y_2 moshi) {
        j_2.f(moshi, "moshi");
        idAdapter = moshi.b(UUID.class, r_2.g, "id");
        parentIdAdapter = moshi.b(UUID.class, r_2.g, "parentId");
        nameAdapter = moshi.b(String.class, r_2.g, "name");
        imageAdapter = moshi.b(String.class, r_2.g, "image");
    }

    @Override public void d(u_2 writer, Object o) {
        Category value = (Category) o;
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.r("id");
        idAdapter.d(writer, value.id);
        writer.r("parentId");
        parentIdAdapter.d(writer, value.parentId);
        writer.r("name");
        nameAdapter.d(writer, value.name);
        writer.r("image");
        imageAdapter.d(writer, value.image);
        writer.n();
    }

    @Override public Object a(q_2 reader) {
        j_2.f(reader, "reader");
        reader.c();
        UUID id = null;
        UUID parentId = null;
        String name = null;
        String image = null;
        while (reader.o()) {
            switch (reader.M(options)) {
                case -1:
                    reader.N();
                    reader.P();
                    continue;
                case 0:
                    id = idAdapter.a(reader);
                    // An explicit null for a required field fails here, while a missing key is
                    // caught after the loop instead.
                    if (id == null) {
                        throw b_2.j("id", "id", reader);
                    }
                    continue;
                case 1:
                    // parentId and image are optional, so an explicit null and an absent key both
                    // leave them null without error.
                    parentId = parentIdAdapter.a(reader);
                    continue;
                case 2:
                    name = nameAdapter.a(reader);
                    if (name == null) {
                        throw b_2.j("name", "name", reader);
                    }
                    continue;
                case 3:
                    image = imageAdapter.a(reader);
                    continue;
            }
        }
        reader.m();
        // id and name can still be null here only if their keys never appeared.
        if (id == null) {
            throw b_2.e("id", "id", reader);
        }
        if (name == null) {
            throw b_2.e("name", "name", reader);
        }
        return new Category(id, parentId, name, image);
    }

    @Override public String toString() {
        // Capacity 30 fits the result exactly: "GeneratedJsonAdapter" is 20 characters and
        // "(Category)" is 10.
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter").append("(Category)");
        String stringBuilder = sb.toString();
        j_2.e(stringBuilder, "StringBuilder(capacity).\u2026builderAction).toString()");
        return stringBuilder;
    }
}
