/*
 * An application that implements Hilt's GeneratedComponentManager: generatedComponent returns a
 * chain of lambdas ending in the static factories map, which HiltMavericksViewModelFactory reads
 * to build a view model. Mavericks is initialized in onCreate, before any screen asks for a view
 * model.
 */
package favsearch;

import android.app.Application;

import com.airbnb.mvrx.Mavericks;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.airbnb.mvrx.hilt.CreateMavericksViewModelComponent;
import com.airbnb.mvrx.hilt.HiltMavericksEntryPoint;
import com.airbnb.mvrx.hilt.MavericksViewModelComponent;
import com.airbnb.mvrx.hilt.MavericksViewModelComponentBuilder;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * An application for screen tests, standing in for the app's object graph where the view models'
 * HiltMavericksViewModelFactory looks for it: each test puts the factories of the view models its
 * screen uses into {@link #factories}.
 */
public class ScreenTestApp extends Application implements GeneratedComponentManager<Object> {

	/**
	 * Static and shared by all tests in the JVM, so a registration lasts until a later test
	 * replaces it.
	 */
	public static final Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> factories = new HashMap<>();

	interface ViewModels extends GeneratedComponent, MavericksViewModelComponent, HiltMavericksEntryPoint {
	}

	interface Singletons extends GeneratedComponent, CreateMavericksViewModelComponent {
	}

	/**
	 * Singletons' one method returns a builder lambda, whose build returns a ViewModels lambda,
	 * whose getViewModelFactories returns factories. The map is read on each call, so later puts
	 * are seen.
	 */
	private final Singletons component = () -> () -> (ViewModels) () -> factories;

	@Override
	public void onCreate() {
		super.onCreate();
		Mavericks.INSTANCE.initialize(this, null, null);
	}

	@Override
	public Object generatedComponent() {
		return component;
	}
}
