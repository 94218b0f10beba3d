/*
 * Two callbacks that take a RecyclerView view holder; neither uses the Item type parameter, which
 * only bounds implementers.
 */
package app.adapter.hooks;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

public interface ViewHolderHooks<Item extends IItem<? extends RecyclerView.ViewHolder>> {
    void bindView(RecyclerView.ViewHolder viewHolder);

    void unbindView(RecyclerView.ViewHolder viewHolder);
}
