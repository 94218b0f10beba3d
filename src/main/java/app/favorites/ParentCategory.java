/*
 * Identifiable value holding a parent category's id and name, with equality and hashing over both.
 */
package app.favorites;

import f8.j_2;

import app.markets.Identifiable;

import java.util.UUID;

public final class ParentCategory implements Identifiable {
    public final UUID id;
    public final String name;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final UUID getId() {
        return this.id;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ParentCategory)) {
            return false;
        }
        ParentCategory parentCategory = (ParentCategory)object;
        // Both fields must match through j_2.a for two parents to be equal.
        if (!j_2.a(this.id, parentCategory.id)) return false;
        if (!j_2.a(this.name, parentCategory.name)) return false;
        return true;
    }

    public int hashCode() {
        int n = this.id.hashCode();
        // An id hash of 1 and a name hash of 2 give 1*31+2 = 33.
        return n * 31 + this.name.hashCode();
    }

    public String toString() {
        return "ParentCategory(id=" + this.id + ", name=" + this.name + ")";
    }

    public ParentCategory(UUID uUID, String string) {
        // Only name is checked; id is stored as given.
        j_2.f(string, "name");
        this.id = uUID;
        this.name = string;
    }
}
