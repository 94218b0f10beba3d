/*
 * Immutable value record for a category: a required UUID id, an optional parent UUID, a required
 * name and an optional image string. equals and hashCode cover all four fields, so two instances
 * built from separate JSON reads are equal whenever every field matches. `CategoryJsonAdapter`
 * reads and writes these same four fields and enforces the required ones.
 */
package de.miritra.byk.additiveguide.markets;

import androidx.annotation.NonNull;

import f8.j_2;

import java.util.UUID;

import app.markets.Identifiable;

import com.squareup.moshi.JsonClass;

import app.sync3.UuidSynchronizedEntity;

@JsonClass(generateAdapter = true)
public final class Category implements UuidSynchronizedEntity, Identifiable {
    public final UUID id;
    public final UUID parentId;
    @NonNull public final String name;
    public final String image;

    /**
     * No null checks are made here, so a null id or name passed by a caller other than the adapter
     * is only noticed later, when hashCode dereferences it.
     */
    @SuppressWarnings("unused")
    public Category(
            @NonNull UUID id,
            UUID parentId,
            @NonNull String name,
            String image) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.image = image;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        return "Category(" +
                "id=" + id +
                ", parentId=" + parentId +
                ", name=" + name +
                ", image=" + image +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category)) {
            return false;
        }

        final Category category = (Category) o;
        return j_2.a(id, category.id) &&
                j_2.a(parentId, category.parentId) &&
                j_2.a(name, category.name) &&
                j_2.a(image, category.image);
    }

    @Override
    public int hashCode() {
        // id and name are dereferenced directly and must be non-null. parentId and image add 0
        // when null. Each step multiplies by 31 before adding, so swapping two fields changes the
        // hash, but it stays consistent with equals as long as the same four fields are used.
        int result = id.hashCode();
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + name.hashCode();
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return result;
    }
}
