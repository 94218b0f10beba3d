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
 * Maps the nine-key Product JSON object to Product. JSON key "new" becomes isNew.
 */
public final class ProductJsonAdapter extends n_2 {
    /**
     * The switch below depends on this order: 0 id through 8 familyId, with 7 being "new".
     */
    public final q_2.a_2 options = q_2.a_2.a("id", "name", "availability", "description", "shortDescription", "productGroup", "shelfLife", "new", "familyId");
    public final n_2 uuidAdapter;
    public final n_2 stringAdapter;
    /**
     * Nullable fields get their own adapter instances, so only the required ones reject null.
     */
    public final n_2 nullableStringAdapter;
    public final n_2 intAdapter;
    public final n_2 booleanAdapter;
    public final n_2 nullableUuidAdapter;

    public ProductJsonAdapter(y_2 moshi) {
        super();
        j_2.f(moshi, "moshi");
        this.uuidAdapter = moshi.b(UUID.class, r_2.g, "id");
        this.stringAdapter = moshi.b(String.class, r_2.g, "name");
        this.nullableStringAdapter = moshi.b(String.class, r_2.g, "availability");
        this.intAdapter = moshi.b(Integer.TYPE, r_2.g, "shelfLife");
        this.booleanAdapter = moshi.b(Boolean.TYPE, r_2.g, "mnew");
        this.nullableUuidAdapter = moshi.b(UUID.class, r_2.g, "familyId");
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
    public final void d(u_2 writer, Object value) {
        Product product = (Product) value;
        j_2.f(writer, "writer");
        if (product == null) {
            // Null products are rejected rather than written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.r("id");
        this.uuidAdapter.d(writer, product.id);
        writer.r("name");
        this.stringAdapter.d(writer, product.name);
        writer.r("availability");
        this.nullableStringAdapter.d(writer, product.availability);
        writer.r("description");
        this.stringAdapter.d(writer, product.description);
        writer.r("shortDescription");
        this.nullableStringAdapter.d(writer, product.shortDescription);
        writer.r("productGroup");
        this.stringAdapter.d(writer, product.productGroup);
        writer.r("shelfLife");
        // Primitives are boxed for the generic adapters.
        this.intAdapter.d(writer, Integer.valueOf(product.shelfLife));
        writer.r("new");
        this.booleanAdapter.d(writer, Boolean.valueOf(product.isNew));
        writer.r("familyId");
        this.nullableUuidAdapter.d(writer, product.familyId);
        writer.n();
    }

    @Override // p5.n_2
    public final Object a(q_2 reader) {
        j_2.f(reader, "reader");
        reader.c();
        UUID id = null;
        String name = null;
        String availability = null;
        String description = null;
        String shortDescription = null;
        String productGroup = null;
        Integer shelfLife = null;
        Boolean isNew = null;
        UUID familyId = null;
        while (reader.o()) {
            int index = reader.M(this.options);
            n_2 stringAdapter = this.stringAdapter;
            n_2 nullableStringAdapter = this.nullableStringAdapter;
            // If a key repeats, the last value wins. Unknown keys, index -1, are skipped.
            switch (index) {
                case -1:
                    reader.N();
                    reader.P();
                    break;
                case 0:
                    id = (UUID) this.uuidAdapter.a(reader);
                    if (id == null) {
                        // Required fields throw as soon as an explicit JSON null is read.
                        throw b_2.j("id", "id", reader);
                    }
                    break;
                case 1:
                    name = (String) stringAdapter.a(reader);
                    if (name == null) {
                        throw b_2.j("name", "name", reader);
                    }
                    break;
                case 2:
                    // availability, shortDescription and familyId accept null and stay null when
                    // absent.
                    availability = (String) nullableStringAdapter.a(reader);
                    break;
                case 3:
                    description = (String) stringAdapter.a(reader);
                    if (description == null) {
                        throw b_2.j("description", "description", reader);
                    }
                    break;
                case 4:
                    shortDescription = (String) nullableStringAdapter.a(reader);
                    break;
                case 5:
                    productGroup = (String) stringAdapter.a(reader);
                    if (productGroup == null) {
                        throw b_2.j("productGroup", "productGroup", reader);
                    }
                    break;
                case 6:
                    // Any int is accepted; shelfLife has no range check.
                    shelfLife = (Integer) this.intAdapter.a(reader);
                    if (shelfLife == null) {
                        throw b_2.j("shelfLife", "shelfLife", reader);
                    }
                    break;
                case 7:
                    isNew = (Boolean) this.booleanAdapter.a(reader);
                    if (isNew == null) {
                        // Errors name the property "mnew" and the JSON key "new".
                        throw b_2.j("mnew", "new", reader);
                    }
                    break;
                case 8:
                    familyId = (UUID) this.nullableUuidAdapter.a(reader);
                    break;
            }
        }
        reader.m();
        Product.namePattern.getClass();
        // Missing required keys are reported in this order, so only the first absent one is named.
        if (id == null) {
            throw b_2.e("id", "id", reader);
        }
        if (name == null) {
            throw b_2.e("name", "name", reader);
        }
        if (description == null) {
            throw b_2.e("description", "description", reader);
        }
        if (productGroup == null) {
            throw b_2.e("productGroup", "productGroup", reader);
        }
        if (shelfLife == null) {
            throw b_2.e("shelfLife", "shelfLife", reader);
        }
        int shelfLifeValue = shelfLife.intValue();
        // isNew is checked last, after shelfLife is unboxed.
        if (isNew != null) {
            return new Product(id, name, availability, description, shortDescription, productGroup, shelfLifeValue, isNew.booleanValue(), familyId);
        }
        throw b_2.e("mnew", "new", reader);
    }
}
