/*
 * Holds one category row with its parent, name, product count and favorite flag. Equality covers
 * all five fields. hashCode folds the same fields in the same order.
 */
package app.markets;

import java.util.UUID;

public final class RawFavoriteCategory {
    public final UUID id;
    public final UUID parentId;
    public final String name;
    public final int productCount;
    public final boolean favorite;

    public RawFavoriteCategory(UUID id, UUID parentId, String name, int productCount, boolean favorite) {
        f8.j_2.f(id, "id");
        f8.j_2.f(name, "name");
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.productCount = productCount;
        this.favorite = favorite;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof RawFavoriteCategory)) {
            return false;
        }
        RawFavoriteCategory rawFavoriteCategory = (RawFavoriteCategory) o;
        if (!f8.j_2.a(this.id, rawFavoriteCategory.id)) {
            return false;
        }
        // parentId may be null on both sides, and it is compared with f8.j_2.a rather than by
        // calling equals on it.
        if (!f8.j_2.a(this.parentId, rawFavoriteCategory.parentId)) {
            return false;
        }
        if (!f8.j_2.a(this.name, rawFavoriteCategory.name)) {
            return false;
        }
        if (this.productCount != rawFavoriteCategory.productCount) {
            return false;
        }
        return this.favorite == rawFavoriteCategory.favorite;
    }

    public int hashCode() {
        // id is dereferenced directly, while a null parentId adds 0 to the hash.
        int result = this.id.hashCode();
        int hash = result * 31;
        UUID uuid = this.parentId;
        // Each step multiplies by 31 before adding the next field; name is folded by a5.y_2.c, and
        // favorite then adds 1 when true or 0 when false.
        return ((a5.y_2.c(this.name, (hash + (uuid == null ? 0 : uuid.hashCode())) * 31, 31) + this.productCount) * 31) + (this.favorite ? 1 : 0);
    }

    public String toString() {
        UUID id = this.id;
        UUID parentId = this.parentId;
        String name = this.name;
        int productCount = this.productCount;
        boolean favorite = this.favorite;
        StringBuilder sb = new StringBuilder();
        sb.append("RawFavoriteCategory(id=");
        sb.append(id);
        sb.append(", parentId=");
        sb.append(parentId);
        sb.append(", name=");
        sb.append(name);
        // The label printed is products=, although the field is named productCount.
        sb.append(", products=");
        sb.append(productCount);
        sb.append(", favorite=");
        sb.append(favorite);
        sb.append(")");
        return sb.toString();
    }
}
