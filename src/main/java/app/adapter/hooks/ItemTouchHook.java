/*
 * Base for touch hooks; the view-holder callbacks are final no-ops, so subclasses implement only
 * onTouch.
 */
package app.adapter.hooks;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class ItemTouchHook<Item extends IItem<? extends RecyclerView.ViewHolder>> implements ViewHolderHooks<Item> {
    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder) {}

    @Override
    public final void unbindView(RecyclerView.ViewHolder viewHolder) {}

    /**
     * Also receives the MotionEvent along with view, position, adapter and item, and returns a
     * boolean.
     */
    public abstract boolean onTouch(View v, MotionEvent event, int position, FastAdapter<Item> fastAdapter, Item item);
}
