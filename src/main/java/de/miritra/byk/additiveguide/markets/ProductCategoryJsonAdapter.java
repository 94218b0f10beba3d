/*
 * Moshi adapter that turns a JSON object into a ProductCategory and back. Reading walks the
 * object's properties, matches each name against a fixed options table and decodes the value with
 * a UUID or SortOrder adapter; all four properties are required and non-null, checked once while
 * reading and again after the object closes. Writing emits the same four names in a fixed order.
 */
package de.miritra.byk.additiveguide.markets;

import app.markets.SortOrder;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;
import java.io.IOException;
import java.util.UUID;

import kotlin.collections.EmptySet;

public final class ProductCategoryJsonAdapter extends JsonAdapter<ProductCategory> {

    /**
     * One UUID adapter is shared by id, productId and categoryId, since all three have the same
     * type.
     */
    public final JsonAdapter<UUID> adapter;

    public final JsonAdapter<SortOrder> recommendationAdapter;

    /**
     * The order of these names fixes the indices 0 to 3 used by the switch in fromJson; changing
     * it means renumbering the cases.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "productId", "categoryId", "recommendation");

    public ProductCategoryJsonAdapter(Moshi moshi) {
        super();
        // The empty annotation set means plain, unqualified adapters are requested; the trailing
        // name only labels errors.
        adapter = moshi.adapter(UUID.class, (Set) EmptySet.INSTANCE, "id");
        recommendationAdapter = moshi.adapter(SortOrder.class, (Set) EmptySet.INSTANCE, "recommendation");
    }

    @Override
    public ProductCategory fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        UUID id = null;
        UUID productId = null;
        UUID categoryId = null;
        SortOrder recommendation = null;
        while(reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for any other name. A
            // repeated key simply overwrites the earlier value, so the last occurrence wins.
            switch(reader.selectName(this.options)) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.adapter.fromJson(reader);
                    // An explicit JSON null is rejected right away as unexpectedNull,
                    // distinguishing it from an absent key.
                    if(id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    productId = this.adapter.fromJson(reader);
                    if(productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader);
                    }
                    break;
                case 2:
                    categoryId = this.adapter.fromJson(reader);
                    if(categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "categoryId", reader);
                    }
                    break;
                case 3:
                    recommendation = this.recommendationAdapter.fromJson(reader);
                    if(recommendation == null) {
                        throw Util.unexpectedNull("recommendation", "recommendation", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // After the object is closed, any property still null was never present, which is reported
        // as missingProperty, e.g. an object with only id and productId fails on categoryId.
        if(id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if(productId == null) {
            throw Util.missingProperty("productId", "productId", reader);
        }
        if(categoryId == null) {
            throw Util.missingProperty("categoryId", "categoryId", reader);
        }
        if(recommendation == null) {
            throw Util.missingProperty("recommendation", "recommendation", reader);
        }
        return new ProductCategory(id, productId, categoryId, recommendation);
    }

    @Override
    public void toJson(JsonWriter writer, ProductCategory productCategory) throws IOException {
        // Null values are not written as JSON null; callers must wrap the adapter with nullSafe
        // for that.
        if(productCategory == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // The property is written as "id" though the field is recordId, matching the name read in
        // fromJson.
        writer.name("id");
        this.adapter.toJson(writer, productCategory.recordId);
        writer.name("productId");
        this.adapter.toJson(writer, productCategory.productId);
        writer.name("categoryId");
        this.adapter.toJson(writer, productCategory.categoryId);
        writer.name("recommendation");
        this.recommendationAdapter.toJson(writer, productCategory.recommendation);
        writer.endObject();
    }

    @Override
    public String toString() {
        String s = "GeneratedJsonAdapter(" + "ProductCategory" + ')';
        return s;
    }
}
