/*
 * Value record for a favourite category row, holding its id, name, parent categories and product
 * count, with equality and hashing over all four fields.
 */
package app.favorites;

import java.util.List;
import java.util.UUID;

public final
class FavoriteCategory {
    public final UUID id;
    public final String name;
    public final List<ParentCategory> parentCategories;
    public final int products;

    public FavoriteCategory(final UUID id, final String name, final List<ParentCategory> parentCategories, final int products) {
        f8.j_2.f(id, "id");
        f8.j_2.f(name, "name");
        this.id = id;
        this.name = name;
        this.parentCategories = parentCategories;
        this.products = products;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteCategory)) {
            return false;
        }
        final FavoriteCategory favoriteCategory = (FavoriteCategory)o;
        // Equal only when id, name, parentCategories and products all match; the first three go
        // through j_2.a and the count is compared directly.
        return f8.j_2.a(this.id, favoriteCategory.id) && f8.j_2.a(this.name, favoriteCategory.name) && f8.j_2.a(this.parentCategories, favoriteCategory.parentCategories) && this.products == favoriteCategory.products;
    }

    public int hashCode() {
        // Fields combine in declaration order with multiplier 31 and wrap on int overflow: hashes
        // 1, 2, 3 and products 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.parentCategories.hashCode()) * 31 + this.products;
    }

    @Override
    public String toString() {
        return "FavoriteCategory(id=" + this.id + ", name=" + this.name + ", parentCategories=" + this.parentCategories + ", products=" + this.products + ")";
    }
}
