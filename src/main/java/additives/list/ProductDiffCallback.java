/*
 * Lets DiffUtil treat two products as the same row when their ids match, and as unchanged only
 * when they are fully equal. A product whose other fields change under the same id is therefore
 * rebound in place rather than removed and inserted.
 */
package additives.list;

import androidx.recyclerview.widget.DiffUtil;

import de.miritra.byk.additiveguide.additives.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDiffCallback extends DiffUtil.ItemCallback {
    // Whole products are equal.
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Intrinsics.areEqual is a null-safe equals, so this relies on Product's own equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // Same product id.
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both items must be Products for these casts to succeed.
        Product oldProduct = (Product) oldItem;
        Product newProduct = (Product) newItem;
        return Intrinsics.areEqual(oldProduct.id, newProduct.id);
    }
}
