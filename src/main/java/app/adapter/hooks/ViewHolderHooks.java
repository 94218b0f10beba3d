package app.adapter.hooks;

import androidx.recyclerview.widget.RecyclerView;

import j5.i_2;

/**
 * Implementations get the holder once when it is bound and again when unbound.
 */
public interface ViewHolderHooks<Item extends i_2<? extends RecyclerView.ViewHolder>> {
    void bindView(RecyclerView.ViewHolder viewHolder);

    void unbindView(RecyclerView.ViewHolder viewHolder);
}
