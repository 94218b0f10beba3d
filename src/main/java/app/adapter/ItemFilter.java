/*
 * Filters an adapter's items on the Filter worker and hands the result back to the same adapter.
 * The first pass with a non-empty constraint copies the adapter's current items into
 * unfilteredItems, and later passes match against that copy with filterPredicate. publishResults
 * pushes the chosen list into the adapter through e. An empty constraint returns the copy and
 * drops it, so the next search takes a fresh one.
 */
package app.adapter;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import j5.b_2;
import j5.d_2;
import j5.i_2;
import j5.j_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ItemFilter<Model, Item extends i_2<? extends RecyclerView.ViewHolder>> extends Filter {
    public ArrayList<Item> unfilteredItems;

    public CharSequence constraint;

    public Function2<? super Item, ? super CharSequence, Boolean> filterPredicate;

    public final c_2<Model, Item> itemAdapter;

    public ItemFilter(c_2<Model, Item> itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint2) {
        Filter.FilterResults results = new Filter.FilterResults();
        // With no copy held and an empty constraint there is nothing to restore, so values stays
        // null and publishResults leaves the adapter alone.
        if (unfilteredItems != null || (constraint2 != null && constraint2.length() != 0)) {

            b_2<Item> fastAdapter = itemAdapter.a;
            if (fastAdapter != null) {
                Iterable iterable = fastAdapter.i.values();
                // Calls d() on every extension registered with the adapter's b_2 before the list
                // is read.
                for (d_2 iExtension : (Iterable<d_2>) iterable) {
                    iExtension.d();
                }
            }

            this.constraint = constraint2;

            ArrayList<Item> unfilteredItemsLet = unfilteredItems;
            // The copy is taken once, so typing "a" then "ab" filters the full list both times
            // rather than the list already narrowed by "a".
            if (unfilteredItemsLet == null) {
                j_2<Item> itemsLet = itemAdapter.c;
                unfilteredItemsLet = new ArrayList<>(itemsLet.b());
                unfilteredItems = unfilteredItemsLet;
            }

            // Clearing the query after "ab" returns the full copy and sets unfilteredItems back to
            // null.
            if (constraint == null || constraint.length() == 0) {
                results.values = unfilteredItemsLet;
                results.count = unfilteredItemsLet.size();
                unfilteredItems = null;

            } else {
                Function2<? super Item, ? super CharSequence, Boolean> predicate = this.filterPredicate;
                List<Item> newItems;
                if (predicate != null) {
                    ArrayList<Item> filteredList = new ArrayList<>();
                    for (Item item : unfilteredItemsLet) {
                        if (predicate.invoke(item, constraint)) {
                            filteredList.add(item);
                        }
                    }
                    newItems = filteredList;
                } else {
                    // Without a predicate the adapter's current items pass through unfiltered.
                    newItems = itemAdapter.c.b();
                }

                results.values = newItems;
                results.count = newItems.size();
            }
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        Object values = results.values;
        if (values != null) {
            itemAdapter.e((List<Item>) values, false);
        }
    }
}
