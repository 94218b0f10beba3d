/*
 * Base activity typed by a view binding: subclasses pass the binding's inflate function, and
 * onCreate inflates it and shows its root.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/** An activity that shows the layout of its view binding, which it keeps in binding. */
public abstract class BaseActivityHost<T extends ViewBinding> extends AppCompatActivity {
	private final Function1<LayoutInflater, T> inflater;

	/** Set in onCreate. */
	public T binding;

	protected BaseActivityHost(Function1<LayoutInflater, T> inflater) {
		this.inflater = inflater;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// binding stays null until this line runs, so subclasses must call super.onCreate before
		// using binding.
		binding = inflater.invoke(getLayoutInflater());
		setContentView(binding.getRoot());
	}
}
