/*
 * Pairs a list of entities of one type with a list of UUIDs and exposes both through
 * UuidChangeList, where getItems returns changed and getIds returns deleted. Equality, hashing and
 * the string form all cover both lists.
 */
package de.miritra.byk.additiveguide.sync;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import com.squareup.moshi.JsonClass;

import app.sync2.UuidChangeList;

import app.sync3.UuidSynchronizedEntity;

@JsonClass(generateAdapter = true)
public final class DiffData<T extends UuidSynchronizedEntity> implements UuidChangeList<T> {
    public final List<T> changed;
    public final List<UUID> deleted;

    @SuppressWarnings("unchecked")
    public DiffData(List<? extends T> changed, List<UUID> deleted) {
        // The cast only reinterprets the reference, so the caller's list is kept rather than
        // copied.
        this.changed = (List<T>) changed;
        this.deleted = deleted;
    }

    @Override
    public final List<T> getItems() {
        return changed;
    }

    @Override
    public final List<UUID> getIds() {
        return deleted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiffData)) {
            return false;
        }
        DiffData<?> data = (DiffData<?>) other;
        if (!Objects.equals(changed, data.changed)) {
            return false;
        }
        if (!Objects.equals(deleted, data.deleted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two list hashes with the factor 31, which stays consistent with equals
        // comparing both lists.
        return changed.hashCode() * 31 + deleted.hashCode();
    }

    @Override
    public final String toString() {
        return "DiffData(changed=" + changed + ", deleted=" + deleted + ")";
    }
}
