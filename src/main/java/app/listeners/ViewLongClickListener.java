/*
 * Handles long clicks for two cases picked by kind. Kind 0 opens library details for an
 * about-screen row, and any other value routes the event to a FastAdapter item hook. For the hook,
 * the adapter and item are read back from tags on the holder's itemView, and the long click stays
 * unconsumed whenever either is absent.
 */
package app.listeners;

import adapters.AdapterItem;
import adapters.FastAdapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.byk.additiveguide.R;

import app.adapter.hooks.ItemLongClickHook;
import app.adapter.hooks.ViewHolderHooks;

public final class ViewLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final Object owner;
    public final Object data;

    public ViewLongClickListener(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0: {
                LibraryItem me = (LibraryItem) this.owner;
                Context ctx = (Context) this.data;

                // Passes the row's own config and library, so data only supplies the Context.
                me.openLibraryDetails(ctx, me.config, me.library);
                return true;
            }

            default: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.owner;
                ViewHolderHooks viewHook = (ViewHolderHooks) this.data;

                View view = viewHolder.itemView;
                // Only a FastAdapter stored under this tag id counts; null or any other object
                // leaves fastAdapter null and the method returns false.
                Object adapterTag = view.getTag(R.id.fastadapter_item_adapter);
                FastAdapter fastAdapter;

                if (adapterTag instanceof FastAdapter) {
                    fastAdapter = (FastAdapter) adapterTag;
                } else {
                    fastAdapter = null;
                }

                if (fastAdapter != null) {
                    int position = viewHolder.c();
                    // A value of -1 from c() returns false before the item tag is read.
                    if (position == -1) {
                        return false;
                    }
                    Object itemTag = view.getTag(R.id.fastadapter_item);

                    AdapterItem item;
                    if (itemTag instanceof AdapterItem) {
                        item = (AdapterItem) itemTag;
                    } else {
                        item = null;
                    }

                    if (item == null) {
                        return false;
                    }


                    // data must be an ItemLongClickHook here; the hook's result decides whether
                    // the long click is consumed.
                    ItemLongClickHook hook = (ItemLongClickHook) viewHook;
                    return hook.onLongClick(v, position, fastAdapter, item);
                } else {
                    return false;
                }
            }
        }

    }

}
