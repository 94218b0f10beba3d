package widget.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import widget.adapter.AdapterItem;

import java.util.List;

/**
 * Identity is the concrete class plus itemId. Every item starts at NO_ID, so two unset items of
 * one class compare equal.
 */
public abstract class BaseListItem<VH extends RecyclerView.ViewHolder> implements AdapterItem<VH> {

    public final boolean enabled = true;
    public long itemId = RecyclerView.NO_ID;

    @Override
    public void bindWithPayloads(VH viewHolder, List<?> payloads) {
        // Each bind clears the selected state, so a recycled view never keeps a selection from its
        // previous item.
        viewHolder.itemView.setSelected(false);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void bindView(VH holder) {
    }

    @Override
    public final long getItemId() {
        return itemId;
    }

    @Override
    public final void setItemId(long id) {
        this.itemId = id;
    }

    @Override
    public final void onViewDetached(VH holder) {
    }

    @Override
    public final void onViewAttached() {
    }

    @Override
    public final void onViewRecycled(VH holder) {
    }

    @Override
    public final void onFailedToRecycleView(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !Intrinsics.areEqual(getClass(), o.getClass())) return false;

        BaseListItem<?> that = (BaseListItem<?>) (o instanceof BaseListItem ? o : null);

        return that != null && itemId == that.itemId;
    }

    @Override
    public final int hashCode() {
        // Folds the long to an int by XORing its high and low 32 bits, the same as Long.hashCode.
        return (int) (itemId ^ (itemId >>> 32));
    }
}
