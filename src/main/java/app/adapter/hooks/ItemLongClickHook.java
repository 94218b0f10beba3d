package app.adapter.hooks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j5.b_2;
import j5.i_2;

/**
 * Bind and unbind are final no-ops; subclasses only report through the returned boolean whether a
 * long click was handled.
 */
public abstract class ItemLongClickHook<Item extends i_2<? extends RecyclerView.ViewHolder>> implements ViewHolderHooks<Item> {
    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder) {}

    @Override
    public final void unbindView(RecyclerView.ViewHolder viewHolder) {}

    public abstract boolean onLongClick(View v, int position, b_2<Item> fastAdapter, Item item);
}
