/*
 * Wraps a single list of UUIDs for JSON mapping, and derives equality, hashing and the string form
 * from that list alone.
 */
package de.miritra.byk.additiveguide.sync;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class NewestProducts {
    public final List<UUID> ids;

    /**
     * Stores the given list as it is, without copying.
     */
    public NewestProducts(List<UUID> ids) {
        this.ids = ids;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewestProducts)) {
            return false;
        }
        NewestProducts products = (NewestProducts) other;
        if (!Objects.equals(ids, products.ids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ids.hashCode();
    }

    @Override
    public final String toString() {
        return "NewestProducts(ids=" + ids + ")";
    }
}
