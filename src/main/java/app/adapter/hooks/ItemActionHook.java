/*
 * Base for item hooks that only run an action; the view-holder callbacks are sealed as no-ops.
 */
package app.adapter.hooks;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

public abstract class ItemActionHook<Item extends IItem<? extends RecyclerView.ViewHolder>> implements ViewHolderHooks<Item> {
    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder) {}

    @Override
    public final void unbindView(RecyclerView.ViewHolder viewHolder) {}

    /**
     * Subclasses put their work here.
     */
    public abstract void onAction();
}
