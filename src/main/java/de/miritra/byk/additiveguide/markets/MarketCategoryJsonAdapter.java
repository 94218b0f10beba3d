package de.miritra.byk.additiveguide.markets;

import f8.j_2;

import java.util.UUID;

import p5.n_2;
import p5.q_2;
import p5.u_2;
import p5.y_2;

import app.json.b_2;

import u7.r_2;

public final class MarketCategoryJsonAdapter extends n_2 {
    /**
     * Cases 0 to 2 in the read switch follow this order of names, so keep them in step.
     */
    public final q_2.a_2 options = q_2.a_2.a("id", "marketId", "categoryId");
    /**
     * Since id, marketId and categoryId share one type, a single UUID adapter serves all three.
     */
    public final n_2<UUID> uuidAdapter;

    public MarketCategoryJsonAdapter(y_2 moshi) {
        j_2.f(moshi, "moshi");
        uuidAdapter = moshi.b(UUID.class, r_2.g, "id");
    }

    @Override public void d(u_2 writer, Object o) {
        MarketCategory value = (MarketCategory) o;
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.r("id");
        uuidAdapter.d(writer, value.id);
        writer.r("marketId");
        uuidAdapter.d(writer, value.marketId);
        writer.r("categoryId");
        uuidAdapter.d(writer, value.categoryId);
        writer.n();
    }

    @Override public Object a(q_2 reader) {
        j_2.f(reader, "reader");
        reader.c();
        UUID id = null;
        UUID marketId = null;
        UUID categoryId = null;
        while (reader.o()) {
            switch (reader.M(options)) {
                case -1:
                    reader.N();
                    reader.P();
                    continue;
                case 0:
                    id = uuidAdapter.a(reader);
                    // Every field is required: an explicit null fails inside the loop, while an
                    // absent key leaves the local null and fails after the loop.
                    if (id == null) {
                        throw b_2.j("id", "id", reader);
                    }
                    continue;
                case 1:
                    marketId = uuidAdapter.a(reader);
                    if (marketId == null) {
                        throw b_2.j("marketId", "marketId", reader);
                    }
                    continue;
                case 2:
                    categoryId = uuidAdapter.a(reader);
                    if (categoryId == null) {
                        throw b_2.j("categoryId", "categoryId", reader);
                    }
                    continue;
            }
        }
        reader.m();
        if (id == null) {
            throw b_2.e("id", "id", reader);
        }
        if (marketId == null) {
            throw b_2.e("marketId", "marketId", reader);
        }
        if (categoryId == null) {
            throw b_2.e("categoryId", "categoryId", reader);
        }
        return new MarketCategory(id, marketId, categoryId);
    }

    @Override public String toString() {
        // Capacity 36 is exact: 20 characters for "GeneratedJsonAdapter" plus 16 for
        // "(MarketCategory)".
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter").append("(MarketCategory)");
        String stringBuilder = sb.toString();
        j_2.e(stringBuilder, "StringBuilder(capacity).\u2026builderAction).toString()");
        return stringBuilder;
    }
}
