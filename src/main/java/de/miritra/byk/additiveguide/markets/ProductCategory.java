/*
 * Immutable record linking a product to a category with a SortOrder recommendation, marked for
 * Moshi so a generated adapter can read and write it as JSON. Equality and hashing take in all
 * four fields, so two links with the same ids but a different recommendation are distinct.
 */
package de.miritra.byk.additiveguide.markets;

import app.markets.SortOrder;

import com.squareup.moshi.JsonClass;

import app.sync3.UuidSynchronizedEntity;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi looks up the generated ProductCategoryJsonAdapter for this type because of this
 * annotation.
 */
@JsonClass(generateAdapter = true)
public final class ProductCategory implements UuidSynchronizedEntity {
    /**
     * Serialized under the JSON name "id", and toString also labels it id.
     */
    public final java.util.UUID recordId;
    public final java.util.UUID productId;
    public final java.util.UUID categoryId;
    public final SortOrder recommendation;

    public ProductCategory(UUID recordId, UUID productId, UUID categoryId, SortOrder recommendation) {
        this.recordId = recordId;
        this.productId = productId;
        this.categoryId = categoryId;
        this.recommendation = recommendation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductCategory)) {
            return false;
        }
        ProductCategory productCategory = (ProductCategory)other;
        // Intrinsics.areEqual tolerates null on either side, so equals itself does not throw on
        // null fields.
        if (!Intrinsics.areEqual(recordId, productCategory.recordId)) {
            return false;
        }
        if (!Intrinsics.areEqual(productId, productCategory.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryId, productCategory.categoryId)) {
            return false;
        }
        return recommendation == productCategory.recommendation;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on each field, so any null field throws
        // NullPointerException; objects built by the JSON adapter never have nulls.
        return (((recordId.hashCode() * 31 + productId.hashCode()) * 31 + categoryId.hashCode()) * 31 + recommendation.hashCode());
    }

    @Override
    public String toString() {
        return "ProductCategory(id=" + recordId + ", productId=" + productId + ", categoryId=" + categoryId + ", recommendation=" + recommendation + ")";
    }
}
