/*
 * Base for FastAdapter list items that are identified only by a numeric id. Lifecycle hooks do
 * nothing, items always report enabled and are never selectable, and two items are equal only when
 * they share a runtime class and id. hashCode is derived from that id.
 */
package widget.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemVHFactory;

import java.util.List;

public abstract class BaseListItem<VH extends RecyclerView.ViewHolder> implements IItem<VH> {

    public final boolean enabled = true;
    /**
     * Starts as RecyclerView.NO_ID (-1) until setIdentifier assigns an id.
     */
    public long itemId = RecyclerView.NO_ID;

    @Override
    public void bindView(VH viewHolder, List<?> payloads) {
        // Items are never selected, so each bind clears any selected state left on a recycled
        // view.
        viewHolder.itemView.setSelected(false);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void unbindView(VH holder) {
    }

    @Override
    public final long getIdentifier() {
        return itemId;
    }

    @Override
    public final void setIdentifier(long id) {
        this.itemId = id;
    }

    @Override
    public final void detachFromWindow(VH holder) {
    }

    @Override
    public final void attachToWindow(VH holder) {
    }

    public final void onViewRecycled(VH holder) {
    }

    @Override
    public final boolean failedToRecycle(VH holder) {
        return false;
    }

    // The other members of IItem: no tag, always enabled, never selected, no separate factory.
    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public void setTag(Object tag) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setSelectable(boolean selectable) {
    }

    @Override
    public IItemVHFactory<VH> getFactory() {
        return null;
    }

    @Override
    public boolean equals(int id) {
        // The int is widened to long, so -1 matches an item still holding NO_ID.
        return id == itemId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so items of two different subclasses with the same id are
        // unequal.
        if (o == null || !Intrinsics.areEqual(getClass(), o.getClass())) return false;

        BaseListItem<?> that = (BaseListItem<?>) (o instanceof BaseListItem ? o : null);

        return that != null && itemId == that.itemId;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int by XORing its two halves: for id 0x100000005, the halves
        // 1 and 5 give 4.
        return (int) (itemId ^ (itemId >>> 32));
    }
}
