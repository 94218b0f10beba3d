/*
 * Lets Hilt-based Mavericks view models be created under Robolectric without Hilt's generated
 * code. The application returns one Component that fills every role the Mavericks Hilt factory
 * asks for, and that component returns the static factories map. Tests put a factory for their
 * view model class into the map after the application's onCreate, which clears it, and before the
 * fragment is shown.
 */
package de.miritra.byk.additiveguide.start;

import android.app.Application;

import com.airbnb.mvrx.Mavericks;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MavericksViewModelConfigFactory;
import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.airbnb.mvrx.hilt.CreateMavericksViewModelComponent;
import com.airbnb.mvrx.hilt.HiltMavericksEntryPoint;
import com.airbnb.mvrx.hilt.MavericksViewModelComponent;
import com.airbnb.mvrx.hilt.MavericksViewModelComponentBuilder;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * An application whose component hands HiltMavericksViewModelFactory the view-model factories a
 * test puts into {@link #factories}, the way the app's object graph will; Mavericks is set up
 * with a state store that applies each change at once.
 */
public class ViewModelTestApp extends Application implements GeneratedComponentManager<Object> {

	/**
	 * Static so tests can fill it without the application instance. It is shared by every test in
	 * the process, hence the clear in onCreate.
	 */
	public static final Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> factories =
			new HashMap<>();

	private static final class Component implements GeneratedComponent, CreateMavericksViewModelComponent,
			MavericksViewModelComponentBuilder, MavericksViewModelComponent, HiltMavericksEntryPoint {

		@Override
		public MavericksViewModelComponentBuilder mavericksViewModelComponentBuilder() {
			// One object serves as builder, component and entry point, so each step of the lookup
			// ends at getViewModelFactories.
			return this;
		}

		@Override
		public MavericksViewModelComponent build() {
			return this;
		}

		@Override
		public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> getViewModelFactories() {
			return factories;
		}
	}

	private final Component component = new Component();

	@Override
	public void onCreate() {
		super.onCreate();
		factories.clear();
		// The unconfined dispatcher applies each state change on the calling thread instead of
		// posting it.
		Mavericks.INSTANCE.initialize(this, new MavericksViewModelConfigFactory(false, EmptyCoroutineContext.INSTANCE,
				Dispatchers.getUnconfined(), EmptyCoroutineContext.INSTANCE), null);
	}

	@Override
	public Object generatedComponent() {
		return component;
	}
}
