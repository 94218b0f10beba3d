/*
 * Tells DiffUtil how CategoryProductsListAdapter items relate. Contents are compared with f8.j_2.a
 * on whole items. Identity uses the product id for ProductItems and productId for
 * ExtendedProductItems.
 */
package app.markets;

import app.markets.CategoryProductsListAdapter.Item;

public final class ListItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Item> {
    @Override
    public boolean areContentsTheSame(Item oldItem, Item newItem) {
        return f8.j_2.a((Item) oldItem, (Item) newItem);
    }

    @Override
    public boolean areItemsTheSame(Item oldObject, Item newObject) {
        Item oldItem = (Item) oldObject;
        Item newItem = (Item) newObject;
        if ((oldItem instanceof Item.ProductItem) && (newItem instanceof Item.ProductItem)) {
            return f8.j_2.a(((Item.ProductItem) oldItem).product.id, ((Item.ProductItem) newItem).product.id);
        }
        if ((oldItem instanceof Item.HeaderItem) && (newItem instanceof Item.HeaderItem)) {
            // Any two HeaderItems count as the same item, so a changed header is updated in place.
            return true;
        }
        if ((oldItem instanceof Item.ExtendedProductItem) && (newItem instanceof Item.ExtendedProductItem)) {
            return f8.j_2.a(((Item.ExtendedProductItem) oldItem).extendedProduct.productId, ((Item.ExtendedProductItem) newItem).extendedProduct.productId);
        }
        // Mixed kinds, such as a HeaderItem against a ProductItem, are never the same item.
        return false;
    }
}
