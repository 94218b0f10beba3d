package app.di;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingViewHolder;

import kotlin.jvm.functions.Function3;

public abstract class BaseRecyclerViewHolder<I, V extends x1.a_2> extends BindingViewHolder<V> {
    public BaseRecyclerViewHolder(RecyclerView parent, Function3 viewBindingFactory) {

        super(parent, viewBindingFactory);
    }
}
