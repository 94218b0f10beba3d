/*
 * Implements Hilt's ViewModelComponentBuilder with a builder whose build() gives a new, empty
 * EmptyViewModelFactories. The SavedStateHandle and ViewModelLifecycle setters return this without
 * storing their argument, so Hilt's chained calls still reach build(). getEntryPoint wraps
 * EntryPoints.get so callers can look up an entry point on a component or its holder.
 */
package app.hilt;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.ComponentProvider;
import app.di.EmptyViewModelFactories;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds the component of the activity's Jetpack (Hilt) view models; the app has none, so its map
 * is empty.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
	public final AppComponent component;
	public final ComponentProvider retainedComponent;

	public ViewModelComponentBuilder(AppComponent component, ComponentProvider retainedComponent) {
		this.component = component;
		this.retainedComponent = retainedComponent;
	}

	/** Hilt's entry-point lookup on a component or its holder. */
	public static <T> T getEntryPoint(Class<T> entryPoint, Object component) {
		// EntryPoints.get takes the component first, the reverse of this method's parameter order.
		return EntryPoints.get(component, entryPoint);
	}

	@Override
	public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
		return this;
	}

	@Override
	public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
		return this;
	}

	@Override
	public EmptyViewModelFactories build() {
		return new EmptyViewModelFactories();
	}
}
