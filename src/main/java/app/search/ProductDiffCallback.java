/*
 * Tells DiffUtil that two products are the same row when their ids are equal, and that the row is
 * unchanged only when the whole objects are equal, so a product edited under the same id is
 * rebound in place.
 */
package app.search;

import androidx.recyclerview.widget.DiffUtil;

import de.miritra.byk.additiveguide.additives.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDiffCallback extends DiffUtil.ItemCallback<Product> {
    @Override
    public final boolean areItemsTheSame(Product oldItem, Product newItem) {
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public final boolean areContentsTheSame(Product oldItem, Product newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
