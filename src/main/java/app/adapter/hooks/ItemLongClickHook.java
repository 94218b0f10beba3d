/*
 * Base for long-click hooks; bindView and unbindView are final no-ops, leaving only onLongClick to
 * implement.
 */
package app.adapter.hooks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class ItemLongClickHook<Item extends IItem<? extends RecyclerView.ViewHolder>> implements ViewHolderHooks<Item> {
    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder) {}

    @Override
    public final void unbindView(RecyclerView.ViewHolder viewHolder) {}

    /**
     * Takes the same parameters as onClick but returns a boolean to the caller.
     */
    public abstract boolean onLongClick(View v, int position, FastAdapter<Item> fastAdapter, Item item);
}
