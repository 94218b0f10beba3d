/*
 * Abstract view holder that forwards the parent RecyclerView and the binding factory unchanged to
 * BindingViewHolder, adding only the type parameter I.
 */
package app.di;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.BindingViewHolder;

import kotlin.jvm.functions.Function3;

public abstract class BaseRecyclerViewHolder<I, V extends androidx.viewbinding.ViewBinding> extends BindingViewHolder<V> {
    public BaseRecyclerViewHolder(RecyclerView parent, Function3 viewBindingFactory) {

        super(parent, viewBindingFactory);
    }
}
