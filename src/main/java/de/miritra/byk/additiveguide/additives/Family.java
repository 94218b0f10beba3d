/*
 * Immutable family record with a UUID id and a name. FamilyJsonAdapter reads and writes it, and
 * equality depends on both fields.
 */
package de.miritra.byk.additiveguide.additives;

import f8.j_2;

import java.util.UUID;

import app.sync3.UuidSynchronizedEntity;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Family implements UuidSynchronizedEntity {
    public final UUID id;
    public final String name;

    public Family(UUID id, String name) {
        j_2.f(id, "id");
        j_2.f(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final String toString() {
        return "Family(id=" + this.id + ", name=" + this.name + ")";
    }

    @Override
    public final int hashCode() {
        // Combines id and name with a factor of 31, matching equals, which also compares both
        // fields.
        return name.hashCode() + (id.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Family)) {
            return false;
        }
        Family family = (Family) obj;
        return j_2.a(this.id, family.id) && j_2.a(name, family.name);
    }
}
