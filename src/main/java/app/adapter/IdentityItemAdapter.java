package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import j5.i_2;

/**
 * Adapter whose items are their own models.
 */
public final class IdentityItemAdapter<Item extends i_2<? extends RecyclerView.ViewHolder>>
        extends c_2<Item, Item> {
    /**
     * Model and item types are the same; the superclass receives n5.f_2.h.
     */
    public IdentityItemAdapter() {
        super(n5.f_2.h);
    }
}
