/*
 * Tells DiffUtil how to compare FamilyItem lists: identity by id, content by full equality.
 */
package app.adapter.items;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class FamilyDiffCallback extends DiffUtil.ItemCallback<FamilyItem> {
    @Override
    public final boolean areContentsTheSame(FamilyItem oldItem, FamilyItem newItem) {
        // Example: same id with a new label is the same item with changed content.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(FamilyItem oldItem, FamilyItem newItem) {
        return Objects.equals(oldItem.id, newItem.id);
    }
}
