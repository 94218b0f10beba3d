/*
 * Extends the binding fragment with one RecyclerView. onCreateView lets the parent inflate the
 * binding, reads the list out of it through recyclerProperty, and installs a layout manager and a
 * fresh adapter from the subclass. onDestroyView clears both fields before the parent drops the
 * binding, so neither outlives the view.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty1;

/**
 * A view-binding fragment around one list: with each new view, the RecyclerView that the given
 * property reads from the binding gets a new adapter from createAdapter() and a layout manager from
 * createLayoutManager(); both are dropped with the view.
 */
public abstract class BaseRecyclerFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> {

	private final KProperty1<VB, ? extends RecyclerView> recyclerProperty;

	/** The list and its adapter; null before onCreateView and after onDestroyView. */
	public RecyclerView recyclerView;
	public RecyclerView.Adapter<?> adapter;

	public BaseRecyclerFragment(KProperty1<VB, ? extends RecyclerView> recyclerProperty,
			Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
		super(inflate);
		this.recyclerProperty = recyclerProperty;
	}

	public abstract RecyclerView.Adapter<?> createAdapter();

	/** A vertical list unless the fragment says otherwise. */
	public LinearLayoutManager createLayoutManager() {
		// Called from onCreateView, when the fragment is attached, so requireContext has a context
		// to return.
		return new LinearLayoutManager(requireContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Must follow super.onCreateView, which sets binding; before that call, binding is null.
		recyclerView = recyclerProperty.get(binding);
		// Each view gets a new adapter, so none is shared between a destroyed view and the one
		// that replaces it.
		adapter = createAdapter();
		recyclerView.setLayoutManager(createLayoutManager());
		recyclerView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onDestroyView() {
		recyclerView = null;
		adapter = null;
		super.onDestroyView();
	}
}
