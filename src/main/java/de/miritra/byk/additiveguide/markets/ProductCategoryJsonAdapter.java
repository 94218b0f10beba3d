package de.miritra.byk.additiveguide.markets;

import app.markets.Recommendation;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.EmptySet;

/**
 * Maps ProductCategory to a JSON object with the keys id, productId, categoryId and
 * recommendation. All four keys are required on read and are always written.
 */
public final class ProductCategoryJsonAdapter extends JsonAdapter<ProductCategory> {

    public final JsonAdapter<UUID> adapter;

    public final JsonAdapter<Recommendation> recommendationAdapter;

    /**
     * The order of these names gives the case numbers 0 to 3 in fromJson. Reordering them means
     * renumbering the switch.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "productId", "categoryId", "recommendation");

    public ProductCategoryJsonAdapter(Moshi moshi) {
        super();
        // One UUID adapter serves all three id fields.
        adapter = moshi.adapter(UUID.class, (Set) EmptySet.INSTANCE, "id");
        recommendationAdapter = moshi.adapter(Recommendation.class, (Set) EmptySet.INSTANCE, "recommendation");
    }

    @Override
    public ProductCategory fromJson(JsonReader reader) throws IOException {
        reader.c();
        UUID id = null;
        UUID productId = null;
        UUID categoryId = null;
        Recommendation recommendation = null;
        // Keys may come in any order. A repeated key overwrites the earlier value, so the last one
        // wins.
        while(reader.o()) {
            switch(reader.M(this.options)) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.N();
                    reader.P();
                    break;
                case 0:
                    id = this.adapter.fromJson(reader);
                    // An explicit JSON null fails at once instead of counting as a missing key.
                    if(id == null) {
                        throw Util.j("id", "id", reader);
                    }
                    break;
                case 1:
                    productId = this.adapter.fromJson(reader);
                    if(productId == null) {
                        throw Util.j("productId", "productId", reader);
                    }
                    break;
                case 2:
                    categoryId = this.adapter.fromJson(reader);
                    if(categoryId == null) {
                        throw Util.j("categoryId", "categoryId", reader);
                    }
                    break;
                case 3:
                    recommendation = this.recommendationAdapter.fromJson(reader);
                    if(recommendation == null) {
                        throw Util.j("recommendation", "recommendation", reader);
                    }
                    break;
            }
        }
        reader.m();
        // Once the object is closed, any key that never appeared is an error. No field has a
        // default.
        if(id == null) {
            throw Util.e("id", "id", reader);
        }
        if(productId == null) {
            throw Util.e("productId", "productId", reader);
        }
        if(categoryId == null) {
            throw Util.e("categoryId", "categoryId", reader);
        }
        if(recommendation == null) {
            throw Util.e("recommendation", "recommendation", reader);
        }
        return new ProductCategory(id, productId, categoryId, recommendation);
    }

    @Override
    public void toJson(JsonWriter writer, ProductCategory productCategory) throws IOException {
        if(productCategory == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in a fixed order, and "id" carries recordId.
        writer.c();
        writer.r("id");
        this.adapter.toJson(writer, productCategory.recordId);
        writer.r("productId");
        this.adapter.toJson(writer, productCategory.productId);
        writer.r("categoryId");
        this.adapter.toJson(writer, productCategory.categoryId);
        writer.r("recommendation");
        this.recommendationAdapter.toJson(writer, productCategory.recommendation);
        writer.n();
    }

    @Override
    public String toString() {
        String s = "GeneratedJsonAdapter(" + "ProductCategory" + ')';
        return s;
    }
}
