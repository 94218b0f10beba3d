/*
 * Holds the binding for exactly the lifetime of the view: onCreateView inflates it through the
 * stored function and returns its root, and onDestroyView clears it after the framework's
 * teardown. Subclasses may use binding only between those two calls.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * A fragment whose view is one view binding: inflated in onCreateView with the function it is given
 * (XBinding::inflate or one of the *BindingInflater instances), dropped in onDestroyView.
 */
public abstract class ViewBindingFragment<VB extends ViewBinding> extends Fragment {

	private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate;

	/** The binding of the fragment's view; null before onCreateView and after onDestroyView. */
	public VB binding;

	public ViewBindingFragment(
			Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
		this.inflate = inflate;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Attach is false because the fragment manager adds the returned root to container itself.
		binding = inflate.invoke(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}
}
