/*
 * Base for click hooks; bindView and unbindView are final no-ops, so a subclass only supplies
 * onClick.
 */
package app.adapter.hooks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class ItemClickHook<Item extends IItem<? extends RecyclerView.ViewHolder>> implements ViewHolderHooks<Item> {
    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder) {}

    @Override
    public final void unbindView(RecyclerView.ViewHolder viewHolder) {}

    /**
     * Gets the view, its position, the adapter and the item as parameters.
     */
    public abstract void onClick(View v, int position, FastAdapter<Item> fastAdapter, Item item);
}
