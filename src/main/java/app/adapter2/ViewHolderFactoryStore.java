package app.adapter2;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import j5.k_2;

public final class ViewHolderFactoryStore<ItemVHFactory extends k_2<? extends RecyclerView.ViewHolder>> {
    /**
     * SparseArray maps int keys to factories without boxing the keys.
     */
    public final SparseArray<ItemVHFactory> factories = new SparseArray<>();
}
