package app.settings;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.mvrx.Mavericks;
import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.airbnb.mvrx.hilt.CreateMavericksViewModelComponent;
import com.airbnb.mvrx.hilt.HiltMavericksEntryPoint;
import com.airbnb.mvrx.hilt.MavericksViewModelComponent;
import com.airbnb.mvrx.hilt.MavericksViewModelComponentBuilder;
import com.byk.additiveguide.R;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the settings screens need around them in a Robolectric test: an application whose Hilt graph
 * hands out the view models (the host's AppComponent does that in the app), a host activity with the
 * search and settings menu items, a NavController that records where the screens navigate to, and
 * waiting for Mavericks' background state delivery.
 */
public final class SettingsScreens {

	private SettingsScreens() {
	}

	/** The application: Mavericks set up, view models made by the factories a test puts in. */
	public static class App extends Application implements GeneratedComponentManager<Object> {

		public static final Map<Class<?>, AssistedViewModelFactory<?, ?>> factories = new HashMap<>();

		@Override
		public void onCreate() {
			super.onCreate();
			Mavericks.INSTANCE.initialize(this, null, null);
		}

		@Override
		public Object generatedComponent() {
			return new SingletonComponent();
		}
	}

	/** Puts a view model factory in the graph. */
	public static <VM extends com.airbnb.mvrx.MavericksViewModel<S>, S extends com.airbnb.mvrx.MavericksState> void register(
			Class<VM> viewModelClass, AssistedViewModelFactory<VM, S> factory) {
		App.factories.put(viewModelClass, factory);
	}

	static final class SingletonComponent implements GeneratedComponent, CreateMavericksViewModelComponent {
		@Override
		public MavericksViewModelComponentBuilder mavericksViewModelComponentBuilder() {
			return ViewModelComponent::new;
		}
	}

	static final class ViewModelComponent implements GeneratedComponent, MavericksViewModelComponent, HiltMavericksEntryPoint {
		@Override
		@SuppressWarnings({"rawtypes", "unchecked"})
		public Map getViewModelFactories() {
			return App.factories;
		}
	}

	/** The host: a plain AppCompat activity on the app theme. */
	public static class Host extends AppCompatActivity {
		public static final int CONTAINER = View.generateViewId();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			setTheme(R.style.Theme_App);
			super.onCreate(savedInstanceState);
			FrameLayout content = new FrameLayout(this);
			content.setId(CONTAINER);
			setContentView(content);
		}
	}

	/** Records the directions the screens navigate with. */
	public static final class RecordingNavController extends NavController {
		public final List<NavDirections> directions = new ArrayList<>();

		public RecordingNavController(android.content.Context context) {
			super(context);
		}

		@Override
		public void navigate(NavDirections navDirections) {
			directions.add(navDirections);
		}
	}

	public static ActivityController<Host> startHost() {
		return Robolectric.buildActivity(Host.class).setup();
	}

	/** Adds the fragment to the host and gives its view a recording NavController. */
	public static RecordingNavController show(Host host, Fragment fragment) {
		host.getSupportFragmentManager().beginTransaction().add(Host.CONTAINER, fragment).commitNow();
		RecordingNavController navController = new RecordingNavController(host);
		Navigation.setViewNavController(host.findViewById(Host.CONTAINER), navController);
		idle();
		return navController;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (Mavericks delivers state from a background thread). */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10_000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lays out the list so its rows exist, and returns the row views. */
	public static List<View> rows(RecyclerView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(list.getChildAt(i));
		}
		return rows;
	}

	/** The host's menu with its search and settings items. */
	public static Menu hostMenu(Host host) {
		Menu menu = new PopupMenu(host, new View(host)).getMenu();
		menu.add(0, R.id.search, 0, "Search");
		menu.add(0, R.id.settings, 0, "Settings");
		return menu;
	}

	/** An implementation of the interface whose methods answer from the map by name (null otherwise). */
	@SuppressWarnings("unchecked")
	public static <T> T fake(Class<T> type, Map<String, java.util.function.Function<Object[], Object>> answers, List<String> calls) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class) {
				return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "fake";
			}
			calls.add(method.getName() + (args == null ? "()" : "(" + java.util.Arrays.toString(args) + ")"));
			java.util.function.Function<Object[], Object> answer = answers.get(method.getName());
			return answer == null ? null : answer.apply(args);
		});
	}
}
