/*
 * Tells DiffUtil how MarketsListAdapter items relate: contents are compared with f8.j_2.a on the
 * whole items, while identity uses the market id for two MarketItems and the category id for two
 * CategoryItems.
 */
package app.markets;

import app.markets.MarketsListAdapter.Item;

public final class CategoryItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Item> {
    @Override
    public boolean areContentsTheSame(Item oldItem, Item newItem) {
        return f8.j_2.a((Item) oldItem, (Item) newItem);
    }

    @Override
    public boolean areItemsTheSame(Item oldObject, Item newObject) {
        Item oldItem = (Item) oldObject;
        Item newItem = (Item) newObject;
        if ((oldItem instanceof Item.MarketItem) && (newItem instanceof Item.MarketItem)) {
            return f8.j_2.a(((Item.MarketItem) oldItem).market.id, ((Item.MarketItem) newItem).market.id);
        }
        if ((oldItem instanceof Item.CategoryItem) && (newItem instanceof Item.CategoryItem)) {
            return f8.j_2.a(((Item.CategoryItem) oldItem).category.id, ((Item.CategoryItem) newItem).category.id);
        }
        // Any two FooterItems count as the same item; mixed kinds, such as a MarketItem against a
        // FooterItem, give false.
        return oldItem instanceof Item.FooterItem && newItem instanceof Item.FooterItem;
    }
}
