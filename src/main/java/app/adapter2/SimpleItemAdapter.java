/*
 * List-backed item adapter: b, size and get read the items list, while a replaces its contents and
 * reports the change in size to the b_2 in fastAdapter.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import j5.b_2;
import j5.i_2;

import java.util.ArrayList;
import java.util.List;

public final class SimpleItemAdapter<Item extends i_2<? extends RecyclerView.ViewHolder>>
        extends AbstractItemAdapter<Item> {


    /** Items held by this list. */
    public final List<Item> items = new ArrayList();

    /**
     * The int argument is ignored.
     */
    public SimpleItemAdapter(int ignored) {
    }

    @Override
    public final List<Item> b() {
        return items;
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final Item get(int index) {
        return items.get(index);
    }

    /**
     * Replaces the items with [newItems] and, if notifying is enabled, tells the adapter which range
     * starting at [preItemCount] was changed, inserted or removed.
     */
    @Override
    public final void a(List newItems, int preItemCount) {
        int newSize = newItems.size();
        // Both sizes are read before the list is cleared, because the ranges reported below depend
        // on the old count.
        int oldSize = items.size();
        List items;
        // When the held list itself is passed in, the copy is skipped; clearing it first would
        // empty the source before addAll.
        if (newItems != (items = this.items)) {
            if (!items.isEmpty()) {
                items.clear();
            }

            items.addAll(newItems);
        }

        // notifyEnabled is final and true, so reporting is skipped only while fastAdapter is null.
        b_2<Item> fastAdapter = notifyEnabled ? this.fastAdapter : null;
        if (fastAdapter != null) {
            int difference;
            // Growing, e.g. from 3 items to 5 at preItemCount 10: r gets start 10 and count 3,
            // then s gets start 13 and count 2.
            if (newSize > oldSize) {
                if (oldSize > 0) {
                    b_2.r(fastAdapter, preItemCount, oldSize);
                }
                fastAdapter.s(preItemCount + oldSize, newSize - oldSize);
            } else {
                // Shrinking, e.g. from 5 to 2 at preItemCount 10: r gets 10 and 2, then t gets
                // start 12 and count 3; with equal sizes only r runs.
                if (newSize > 0) {
                    b_2.r(fastAdapter, preItemCount, newSize);
                    difference = oldSize - newSize;
                    if (difference <= 0) {
                        return;
                    }

                    preItemCount += newSize;
                    oldSize = difference;
                } else if (newSize != 0) {
                    fastAdapter.q();
                    return;
                }

                // An empty new list comes straight here, e.g. going from 3 to 0 gives
                // t(preItemCount, 3).
                fastAdapter.t(preItemCount, oldSize);
            }
        }
    }
}
