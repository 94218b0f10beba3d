/*
 * Tests register view-model factories with factory, build a controller with navController, and
 * pass it with the fragment to start. They then drive the main looper with waitUntil and lay lists
 * out with layOut. start initializes Mavericks once per application and shows the host before the
 * fragment is added. App's component answers the lookup of view-model factories with the static
 * factories map, which all tests share.
 */
package testing;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.mvrx.Mavericks;
import com.airbnb.mvrx.MavericksState;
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
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a screen fragment the way the app does, for Robolectric tests: in an AppCompatActivity with
 * an action bar, with a navigation controller whose destinations record where the screen navigates,
 * and with its Mavericks view model made by the real fragment delegate, Mavericks provider and
 * HiltMavericksViewModelFactory, which here find the view-model factories the test registers in
 * place of the app's object graph.
 */
public final class ScreenHarness {

	private ScreenHarness() {
	}

	/** The application: the Hilt component that HiltMavericksViewModelFactory asks for view-model factories. */
	public static class App extends Application implements GeneratedComponentManager<Object> {
		@Override
		public Object generatedComponent() {
			// Returns a new Component on every call; all of them read the same static map, so
			// which one a lookup gets makes no difference.
			return new Component();
		}
	}

	/** View-model factories by view-model class, as the object graph would give them. */
	public static final Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> factories = new HashMap<>();

	/**
	 * Typed so that the factory's view-model and state types match the class. Registering a class
	 * again replaces its factory, and entries stay for later tests.
	 */
	public static <VM extends MavericksViewModel<S>, S extends MavericksState> void factory(Class<VM> viewModelClass,
			AssistedViewModelFactory<VM, S> factory) {
		factories.put(viewModelClass, factory);
	}

	/**
	 * One object fills every role in the lookup: builder().build() returns itself, and it then
	 * hands out the factories.
	 */
	static final class Component implements GeneratedComponent, CreateMavericksViewModelComponent,
			MavericksViewModelComponentBuilder, MavericksViewModelComponent, HiltMavericksEntryPoint {
		@Override
		public MavericksViewModelComponentBuilder mavericksViewModelComponentBuilder() {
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

	/** The host: an AppCompatActivity with an action bar for the screens' titles and menus. */
	public static class Host extends AppCompatActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// Set before super.onCreate, which sets up the window with whichever theme is in
			// force.
			setTheme(com.byk.additiveguide.R.style.Theme_MaterialComponents_Light_DarkActionBar);
			super.onCreate(savedInstanceState);
		}
	}

	/** A navigator whose destinations only record that they were navigated to. */
	@Navigator.Name("screen")
	public static final class RecordingNavigator extends Navigator<NavDestination> {
		@Override
		public NavDestination createDestination() {
			// Destinations carry this navigator, so navigating to one of them calls navigate
			// below.
			return new NavDestination(this);
		}

		@Override
		public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Navigator.Extras extras) {
			// Returning the destination tells the controller the navigation happened, so it
			// becomes the current destination on the back stack; nothing is shown.
			return destination;
		}
	}

	/**
	 * A navigation controller starting at startId; actions are given as (actionId, destinationId)
	 * pairs, all on the graph, and every destination id named is a recording destination.
	 */
	public static NavController navController(android.content.Context context, int startId, int... actions) {
		NavController controller = new NavController(context);
		RecordingNavigator navigator = new RecordingNavigator();
		controller.getNavigatorProvider().addNavigator(navigator);
		NavGraph graph = new NavGraphNavigator(controller.getNavigatorProvider()).createDestination();
		// A set, so a destination named by several actions, or also named as the start, is created
		// once: for startId 1 and actions {10, 2, 11, 2}, the ids are {1, 2}.
		java.util.Set<Integer> ids = new java.util.HashSet<>();
		ids.add(startId);
		// Odd indexes hold destination ids.
		for (int i = 1; i < actions.length; i += 2) {
			ids.add(actions[i]);
		}
		for (int id : ids) {
			NavDestination destination = navigator.createDestination();
			destination.setId(id);
			graph.addDestination(destination);
		}
		// Even indexes hold action ids; actions must have even length, or the last actions[i + 1]
		// is out of bounds.
		for (int i = 0; i < actions.length; i += 2) {
			// Put on the graph itself, so each action works from any destination.
			graph.putAction(actions[i], new NavAction(actions[i + 1]));
		}
		graph.setStartDestination(startId);
		// Setting the graph navigates to startId through the recording navigator.
		controller.setGraph(graph, null);
		return controller;
	}

	/** Starts the host activity with the fragment in it and the navigation controller on its views. */
	public static Host start(Fragment fragment, NavController navController) {
		if (!isMavericksReady()) {
			Mavericks.INSTANCE.initialize(org.robolectric.RuntimeEnvironment.getApplication(), null, null);
		}
		// setup runs the activity through create, start, resume and visible.
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// As the window manager does when the activity shows: its window becomes visible, which lets
		// views that play only while visible (the Lottie hint) run.
		org.robolectric.util.ReflectionHelpers.callInstanceMethod(host.getWindow().getDecorView().getViewRootImpl(),
				"dispatchAppVisibility", org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
		// One 16 ms frame runs whatever became due on the main thread.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
		View content = host.findViewById(android.R.id.content);
		// Set before the fragment is added. The fragment's lookups for a navigation controller
		// walk up its view's parents, so they reach this one on the content view.
		Navigation.setViewNavController(content, navController);
		// commitNow creates and attaches the fragment's view before start returns.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return host;
	}

	private static boolean isMavericksReady() {
		try {
			// Relies on this call throwing IllegalStateException until initialize has run.
			Mavericks.INSTANCE.getViewModelConfigFactory();
			return true;
		} catch (IllegalStateException notYet) {
			return false;
		}
	}

	/** Lets the main thread and the background work run until the condition holds (at most 10 s). */
	public static void waitUntil(BooleanSupplier condition) {
		// Ten seconds.
		waitUntil(condition, 10_000);
	}

	/** The same, for at most the given milliseconds. */
	public static void waitUntil(BooleanSupplier condition, long millis) {
		// The condition is tested before the deadline check, so it is tried at least once, even
		// with a zero limit.
		long end = System.currentTimeMillis() + millis;
		while (true) {
			// Advances the main thread's clock by a frame, so that layout passes and animations run too.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			try {
				// The main looper's clock moves 16 ms a round, whatever real time passes; the real
				// 20 ms sleep is for background threads.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Measures and lays out a list as a phone screen would, so its rows exist. */
	public static void layOut(RecyclerView list) {
		// Exact specs of 1080 by 4000 pixels make the list create as many rows as fit in that
		// height.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
	}
}
