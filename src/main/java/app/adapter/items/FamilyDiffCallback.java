package app.adapter.items;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class FamilyDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return Objects.equals((FamilyItem) oldItem, (FamilyItem) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        FamilyItem oldFamilyItem = (FamilyItem) oldItem;
        FamilyItem newFamilyItem = (FamilyItem) newItem;
        return Objects.equals(oldFamilyItem.id, newFamilyItem.id);
    }
}
