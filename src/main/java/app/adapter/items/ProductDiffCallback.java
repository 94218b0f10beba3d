/*
 * Compares list entries that are kotlin Pairs of a Product and an optional alternative Product.
 */
package app.adapter.items;

import androidx.recyclerview.widget.DiffUtil;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.Objects;
import java.util.UUID;

public final class ProductDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Content check relies on Pair equality, which compares both components with their own
        // equals.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        kotlin.Pair oldPair = (kotlin.Pair) oldItem;
        kotlin.Pair newPair = (kotlin.Pair) newItem;
        // Same entry only when both product ids match and the alternative ids match, a missing
        // alternative counting as null: (A,null) vs (A,null) is the same, (A,B) vs (A,null) is
        // not.
        if (Objects.equals(((Product) oldPair.getFirst()).id, ((Product) newPair.getFirst()).id)) {
            Product oldAlternative = (Product) oldPair.getSecond();
            UUID oldAlternativeId = oldAlternative != null ? oldAlternative.id : null;
            Product newAlternative = (Product) newPair.getSecond();
            if (Objects.equals(oldAlternativeId, newAlternative != null ? newAlternative.id : null)) {
                return true;
            }
        }
        return false;
    }
}
