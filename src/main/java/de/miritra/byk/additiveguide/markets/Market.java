/*
 * Immutable value record for a market: a required UUID id and label, and an optional integer
 * position. equals and hashCode use all three fields. `MarketJsonAdapter` maps the same fields to
 * JSON and rejects input that lacks id or label.
 */
package de.miritra.byk.additiveguide.markets;

import androidx.annotation.NonNull;

import f8.j_2;

import java.util.UUID;

import com.squareup.moshi.JsonClass;

import app.sync3.UuidSynchronizedEntity;

@JsonClass(generateAdapter = true)
public final class Market implements UuidSynchronizedEntity {
    public final UUID id;
    @NonNull public final String label;
    /**
     * position is a boxed Integer, so a position that is absent in JSON stays null instead of
     * becoming 0.
     */
    public final Integer position;

    @SuppressWarnings("unused")
    public Market(
            @NonNull UUID id,
            @NonNull String label,
            Integer position) {
        this.id = id;
        this.label = label;
        this.position = position;
    }

    @NonNull
    @Override
    public String toString() {
        return "Market(" +
                "id=" + id +
                ", label=" + label +
                ", position=" + position +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Market)) {
            return false;
        }

        final Market market = (Market) o;
        return j_2.a(id, market.id) &&
                j_2.a(label, market.label) &&
                j_2.a(position, market.position);
    }

    @Override
    public int hashCode() {
        // id and label are dereferenced without a check, so both must be non-null. A null position
        // adds 0, so a null position and a position of 0 give the same hash while equals still
        // tells them apart.
        int result = id.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + (position != null ? position.hashCode() : 0);
        return result;
    }
}
