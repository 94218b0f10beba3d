/*
 * Pairs a Product with the link fields that place it in a category: productId, categoryId and
 * recommendation. Instances sort by recommendation first and by the product's own ordering second,
 * while equals and hashCode use all four fields.
 */
package app.markets;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.UUID;

public final class ExtendedProduct implements Comparable {
    public final UUID productId;
    public final UUID categoryId;
    public final SortOrder recommendation;
    public final Product product;

    public ExtendedProduct(final UUID uuid, final UUID categoryId, final SortOrder recommendation, final Product product) {
        super();
        f8.j_2.f((Object) uuid, "productId");
        f8.j_2.f((Object) categoryId, "categoryId");
        f8.j_2.f((Object) recommendation, "recommendation");
        f8.j_2.f((Object) product, "product");
        productId = uuid;
        this.categoryId = categoryId;
        this.recommendation = recommendation;
        this.product = product;
    }

    /**
     * Example: two items with the same recommendation get 0 from the first comparison, so result
     * becomes null and the products' compareTo decides; different recommendations decide alone, in
     * SortOrder declaration order.
     */
    @Override
    public final int compareTo(final Object o) {
        final ExtendedProduct other = (ExtendedProduct) o;
        f8.j_2.f((Object) other, "other");
        Integer result = Integer.valueOf(recommendation.compareTo(other.recommendation));
        if (result.intValue() == 0) {
            result = null;
        }
        return result != null ? result.intValue() : product.compareTo(other.product);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendedProduct)) {
            return false;
        }
        final ExtendedProduct other = (ExtendedProduct) o;
        final UUID productId = this.productId;
        final UUID productId2 = other.productId;
        if (!f8.j_2.a((Object) productId, (Object) productId2)) {
            return false;
        }
        if (!f8.j_2.a((Object) categoryId, (Object) other.categoryId)) {
            return false;
        }
        // Enum constants are singletons, so an identity check is enough here.
        if (recommendation != other.recommendation) {
            return false;
        }
        if (!f8.j_2.a((Object) product, (Object) other.product)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((productId * 31 + categoryId) * 31 + recommendation) * 31 + product from the
        // field hash codes, the same fields equals checks.
        return product.hashCode() + (recommendation.hashCode() + (categoryId.hashCode() + productId.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "ExtendedProduct(productId=" + productId + ", categoryId=" + categoryId + ", recommendation=" + recommendation + ", product=" + product + ")";
    }
}
