/*
 * Turns an inflate function into a RecyclerView row: the public constructor inflates the binding
 * with the parent's context, and the private one passes the binding's root to ViewHolder as the
 * row's view.
 */
package app.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * A list row whose view is one view binding, inflated into the list with the given function (one of
 * the *BindingInflater / *Factory instances, or XBinding::inflate) without attaching it.
 */
public class BindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

	public final VB binding;

	public BindingViewHolder(ViewGroup parent,
			Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
		// Attach is false because RecyclerView adds row views itself and rejects views that
		// already have a parent.
		this(inflate.invoke(LayoutInflater.from(parent.getContext()), parent, false));
	}

	private BindingViewHolder(VB binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
}
