package de.miritra.byk.additiveguide.markets;

import f8.j_2;

import java.util.UUID;

import p5.n_2;
import p5.q_2;
import p5.u_2;
import p5.y_2;

import app.json.b_2;

import u7.r_2;

public final class MarketJsonAdapter extends n_2 {
    /**
     * Cases 0 to 2 in the read switch follow this order of names, so keep them in step.
     */
    public final q_2.a_2 options = q_2.a_2.a("id", "label", "position");
    public final n_2<UUID> uuidAdapter;
    public final n_2<String> labelAdapter;
    public final n_2<Integer> positionAdapter;

    public MarketJsonAdapter(y_2 moshi) {
        j_2.f(moshi, "moshi");
        uuidAdapter = moshi.b(UUID.class, r_2.g, "id");
        labelAdapter = moshi.b(String.class, r_2.g, "label");
        positionAdapter = moshi.b(Integer.class, r_2.g, "position");
    }

    @Override public void d(u_2 writer, Object o) {
        Market value = (Market) o;
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.r("id");
        uuidAdapter.d(writer, value.id);
        writer.r("label");
        labelAdapter.d(writer, value.label);
        writer.r("position");
        positionAdapter.d(writer, value.position);
        writer.n();
    }

    @Override public Object a(q_2 reader) {
        j_2.f(reader, "reader");
        reader.c();
        UUID id = null;
        String label = null;
        Integer position = null;
        while (reader.o()) {
            switch (reader.M(options)) {
                case -1:
                    reader.N();
                    reader.P();
                    continue;
                case 0:
                    id = uuidAdapter.a(reader);
                    // id and label are required: a null value fails here, and a missing key fails
                    // after the loop.
                    if (id == null) {
                        throw b_2.j("id", "id", reader);
                    }
                    continue;
                case 1:
                    label = labelAdapter.a(reader);
                    if (label == null) {
                        throw b_2.j("label", "label", reader);
                    }
                    continue;
                case 2:
                    // position is optional, so an explicit null and an absent key both leave it
                    // null and raise no error.
                    position = positionAdapter.a(reader);
                    continue;
            }
        }
        reader.m();
        if (id == null) {
            throw b_2.e("id", "id", reader);
        }
        if (label == null) {
            throw b_2.e("label", "label", reader);
        }
        return new Market(id, label, position);
    }

    @Override public String toString() {
        // Capacity 28 is exact: "GeneratedJsonAdapter" is 20 characters and "(Market)" is 8.
        StringBuilder sb = new StringBuilder(28);
        sb.append("GeneratedJsonAdapter").append("(Market)");
        String stringBuilder = sb.toString();
        j_2.e(stringBuilder, "StringBuilder(capacity).\u2026builderAction).toString()");
        return stringBuilder;
    }
}
