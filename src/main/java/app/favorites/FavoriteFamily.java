/*
 * Value record for a favourite family, holding its id, name and product count, with equality and
 * hashing over all three fields.
 */
package app.favorites;

import java.util.UUID;

public final class FavoriteFamily {
    public final UUID id;
    public final String name;
    public final int products;

    public FavoriteFamily(UUID uUID, String string, int n) {
        f8.j_2.f(uUID, "id");
        f8.j_2.f(string, "name");
        this.id = uUID;
        this.name = string;
        this.products = n;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FavoriteFamily)) {
            return false;
        }
        FavoriteFamily favoriteFamily = (FavoriteFamily)object;
        // Checks id, then name, then count, and returns false at the first mismatch.
        if (!f8.j_2.a(this.id, favoriteFamily.id)) return false;
        if (!f8.j_2.a(this.name, favoriteFamily.name)) return false;
        if (this.products != favoriteFamily.products) return false;
        return true;
    }

    public int hashCode() {
        int n = this.id.hashCode();
        // Combines id, name and count with multiplier 31: hashes 1 and 2 with products 3 give
        // (1*31+2)*31+3 = 1026.
        return (n * 31 + this.name.hashCode()) * 31 + this.products;
    }

    public String toString() {
        return "FavoriteFamily(id=" + this.id + ", name=" + this.name + ", products=" + this.products + ")";
    }
}
