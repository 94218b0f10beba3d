package app.adapter.hooks;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j5.b_2;
import j5.i_2;

/**
 * Receives each raw touch event with the item position; bind and unbind are final no-ops, and the
 * boolean reports handling.
 */
public abstract class ItemTouchHook<Item extends i_2<? extends RecyclerView.ViewHolder>> implements ViewHolderHooks<Item> {
    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder) {}

    @Override
    public final void unbindView(RecyclerView.ViewHolder viewHolder) {}

    public abstract boolean onTouch(View v, MotionEvent event, int position, b_2<Item> fastAdapter, Item item);
}
