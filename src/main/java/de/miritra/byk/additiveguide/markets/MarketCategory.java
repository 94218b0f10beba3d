/*
 * Immutable record that links a market to a category by their UUIDs and has its own id. All three
 * fields are required and all three take part in equals and hashCode. `MarketCategoryJsonAdapter`
 * refuses JSON in which any of them is missing or null.
 */
package de.miritra.byk.additiveguide.markets;

import androidx.annotation.NonNull;

import f8.j_2;

import java.util.UUID;

import com.squareup.moshi.JsonClass;

import app.sync3.UuidSynchronizedEntity;

@JsonClass(generateAdapter = true)
public final class MarketCategory implements UuidSynchronizedEntity {
    @NonNull public final UUID id;
    @NonNull public final UUID marketId;
    @NonNull public final UUID categoryId;

    @SuppressWarnings("unused")
    public MarketCategory(
            @NonNull UUID id,
            @NonNull UUID marketId,
            @NonNull UUID categoryId) {
        this.id = id;
        this.marketId = marketId;
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public String toString() {
        return "MarketCategory(" +
                "id=" + id +
                ", marketId=" + marketId +
                ", categoryId=" + categoryId +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarketCategory)) {
            return false;
        }

        final MarketCategory marketCategory = (MarketCategory) o;
        return j_2.a(id, marketCategory.id) &&
                j_2.a(marketId, marketCategory.marketId) &&
                j_2.a(categoryId, marketCategory.categoryId);
    }

    @Override
    public int hashCode() {
        // There are no null checks, so a null field set by a caller that bypasses the adapter
        // throws NullPointerException here the first time the object is hashed.
        int result = id.hashCode();
        result = 31 * result + marketId.hashCode();
        result = 31 * result + categoryId.hashCode();
        return result;
    }
}
