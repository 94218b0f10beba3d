package app.adapter.hooks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j5.b_2;
import j5.i_2;

/**
 * Subclasses supply only onClick; bind and unbind are final no-ops, so the holder is never
 * touched.
 */
public abstract class ItemClickHook<Item extends i_2<? extends RecyclerView.ViewHolder>> implements ViewHolderHooks<Item> {
    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder) {}

    @Override
    public final void unbindView(RecyclerView.ViewHolder viewHolder) {}

    public abstract void onClick(View v, int position, b_2<Item> fastAdapter, Item item);
}
