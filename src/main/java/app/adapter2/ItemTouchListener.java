/*
 * Forwards touches on a RecyclerView row to a handler, along with the row's adapter and item,
 * which it reads from tags on the holder's itemView. The call goes ahead only when the adapter tag
 * is a b_2, the holder's c() is not -1 and the item tag is an i_2. In every other case the touch
 * is reported as unhandled by returning false.
 */
package app.adapter2;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.byk.additiveguide.R;

import j5.b_2;
import j5.i_2;

import app.adapter.hooks.c_2;
import app.adapter.hooks.e_2;

public final class ItemTouchListener implements View.OnTouchListener {
    public final RecyclerView.ViewHolder viewHolder;
    public final c_2 touchHandler;

    public ItemTouchListener(RecyclerView.ViewHolder viewHolder, c_2 touchHandler) {
        this.viewHolder = viewHolder;
        this.touchHandler = touchHandler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        c_2 touchHandler = this.touchHandler;
        View itemView = viewHolder.itemView;
        Object adapterTag = itemView.getTag(R.id.fastadapter_item_adapter);
        b_2 fastAdapter = adapterTag instanceof b_2 ? (b_2) adapterTag : null;
        if (fastAdapter != null) {
            int position = viewHolder.c();
            if (position != -1) {
                Object itemTag = itemView.getTag(R.id.fastadapter_item);
                i_2 item = itemTag instanceof i_2 ? (i_2) itemTag : null;
                if (item != null) {
                    // touchHandler is declared as c_2 but must be an e_2 at run time, or this cast
                    // throws ClassCastException.
                    boolean succeeded = ((e_2) touchHandler)
                            .c(v, e, position, fastAdapter, item);
                    return succeeded;
                }
            }
        }

        return false;
    }
}
