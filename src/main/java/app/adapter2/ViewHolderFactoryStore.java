/*
 * Keeps view-holder factories in an Android SparseArray, which maps int keys to factories without
 * boxing them.
 */
package app.adapter2;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemVHFactory;

public final class ViewHolderFactoryStore<ItemVHFactory extends IItemVHFactory<? extends RecyclerView.ViewHolder>> {
    public final SparseArray<ItemVHFactory> factories = new SparseArray<>();
}
