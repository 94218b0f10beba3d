/*
 * Gives fragment tests a real activity with a toolbar and a NavHostFragment, and a small graph
 * built by hand from integer destination ids and the app's action ids. The constructor must run
 * first. The public class fields must be set before start(), which builds the graph. start() must
 * run before shown() or current(), since the graph and the start fragment only exist after it.
 * Navigation and fragment transactions are posted to the paused Robolectric main looper, so idle()
 * drains it, and waitFor() keeps draining it while work on other threads completes.
 */
package de.miritra.byk.additiveguide.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.byk.additiveguide.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * An activity with a toolbar (as its action bar, with the host's search item) and a navigation
 * host whose graph holds the destinations and actions that the start screen, the application
 * selection and the static pages use, as the app's graph declares them. Screens of other parts of
 * the app are blank stand-ins; the test names the classes of the screens it tries.
 */
public final class NavTestHarness {

	/**
	 * Destination ids are plain integers local to this graph; only the action ids attached to
	 * destinations come from the app's resources, so an action fired by its resource id lands on
	 * one of these.
	 */
	public static final int START = 1001;
	public static final int PRODUCT_PAGE = 1002;
	public static final int STATIC_CONTENT = 1003;
	public static final int APPLICATION_SELECTION = 1004;
	public static final int CATEGORY_PRODUCTS = 1005;
	public static final int LICENCES = 1006;

	/** A screen that is not under test. */
	public static class Blank extends Fragment {
	}

	/** A dialog that is not under test. */
	public static class BlankDialog extends DialogFragment {
	}

	public final AppCompatActivity activity;
	public final Toolbar toolbar;
	public final NavHostFragment host;
	public final NavController nav;

	/**
	 * Only these four destinations take a class from the test; the product page and category
	 * products are always Blank. start() reads these fields once, so changing one afterwards has
	 * no effect on the graph.
	 */
	public Class<? extends Fragment> startClass = StartFragment.class;
	public Class<? extends Fragment> staticContentClass = Blank.class;
	public Class<? extends Fragment> licencesClass = Blank.class;
	public Class<? extends DialogFragment> applicationSelectionClass = BlankDialog.class;

	public NavTestHarness() {
		// setup() drives the activity through create, start and resume, so the content view and
		// fragment transaction below run on a live activity.
		activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		toolbar = new Toolbar(activity);
		content.addView(toolbar);
		FrameLayout container = new FrameLayout(activity);
		// The container needs an id because the host is added by container id; generateViewId
		// gives one that cannot clash with ids from the app's resources.
		container.setId(View.generateViewId());
		// Height 0 with weight 1 makes the container take all the height the toolbar leaves.
		content.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		activity.setContentView(content);
		// With the toolbar as action bar, the provider's item and the screens' menu changes land
		// in toolbar.getMenu(), which tests read.
		activity.setSupportActionBar(toolbar);
		// The host activity's menu holds the search item, which some screens hide.
		activity.addMenuProvider(new MenuProvider() {
			@Override
			public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
				menu.add(Menu.NONE, R.id.search, Menu.NONE, "Search");
			}

			@Override
			public boolean onMenuItemSelected(MenuItem menuItem) {
				// Returning false leaves the selection unhandled here.
				return false;
			}
		});
		host = new NavHostFragment();
		// commitNow attaches the host synchronously, so the getNavController() call below already
		// has a controller.
		activity.getSupportFragmentManager().beginTransaction().add(container.getId(), host)
				.setPrimaryNavigationFragment(host).commitNow();
		nav = host.getNavController();
	}

	/** Builds the graph and shows the start destination with the given arguments. */
	public NavTestHarness start(int startDestination, Bundle startArgs) {
		// Navigators come from the controller's own provider, so the destinations are bound to the
		// navigators the host registered.
		NavigatorProvider navigators = nav.getNavigatorProvider();
		FragmentNavigator fragments = navigators.getNavigator(FragmentNavigator.class);
		DialogFragmentNavigator dialogs = navigators.getNavigator(DialogFragmentNavigator.class);
		NavGraph graph = new NavGraph(navigators.getNavigator(NavGraphNavigator.class));

		FragmentNavigator.Destination start = fragment(fragments, START, startClass);
		start.putAction(R.id.action_startFragment_to_productPageFragment, new NavAction(PRODUCT_PAGE));
		start.putAction(R.id.action_startFragment_to_staticContentFragment, new NavAction(STATIC_CONTENT));
		start.putAction(R.id.action_startFragment_to_applicationSelectionDialogFragment,
				new NavAction(APPLICATION_SELECTION));
		graph.addDestination(start);
		graph.addDestination(fragment(fragments, PRODUCT_PAGE, Blank.class));
		FragmentNavigator.Destination staticContent = fragment(fragments, STATIC_CONTENT, staticContentClass);
		staticContent.putAction(R.id.action_staticContentFragment_to_licencesFragment, new NavAction(LICENCES));
		graph.addDestination(staticContent);
		// A dialog destination, so navigating to it shows a DialogFragment above the current
		// screen instead of replacing it.
		DialogFragmentNavigator.Destination selection = new DialogFragmentNavigator.Destination(dialogs);
		selection.setId(APPLICATION_SELECTION);
		selection.setClassName(applicationSelectionClass.getName());
		selection.putAction(R.id.action_applicationSelectionDialogFragment_to_categoryProductsListFragment,
				new NavAction(CATEGORY_PRODUCTS));
		// Target id 0 with an inclusive popUpTo of the dialog's own id makes this action only pop
		// the dialog off the back stack, returning to whatever lay below it.
		selection.putAction(R.id.action_applicationSelectionDialogFragment_pop, new NavAction(0,
				new NavOptions.Builder().setPopUpTo(APPLICATION_SELECTION, true).build()));
		graph.addDestination(selection);
		graph.addDestination(fragment(fragments, CATEGORY_PRODUCTS, Blank.class));
		graph.addDestination(fragment(fragments, LICENCES, licencesClass));
		graph.setStartDestination(startDestination);
		nav.setGraph(graph, startArgs);
		// The navigator's fragment transaction is posted to the main looper, so idle() is needed
		// before shown() can find the start fragment.
		idle();
		return this;
	}

	private static FragmentNavigator.Destination fragment(FragmentNavigator navigator, int id,
			Class<? extends Fragment> fragmentClass) {
		FragmentNavigator.Destination destination = new FragmentNavigator.Destination(navigator);
		destination.setId(id);
		destination.setClassName(fragmentClass.getName());
		return destination;
	}

	public NavDestination current() {
		return nav.getCurrentDestination();
	}

	/** The fragment that shows the current destination. */
	public Fragment shown() {
		idle();
		// The last child fragment is taken as the shown one because a dialog destination is added
		// on top of the screen it covers; with no child fragments this throws
		// IndexOutOfBoundsException.
		return host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
	}

	public static void idle() {
		// Runs the tasks already due on the paused main looper without advancing its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, while background work (database, Rx) goes on. */
	public static void waitFor(BooleanSupplier condition) {
		// Ten-second wall-clock deadline; the condition is checked right after each idle, so one
		// that already holds after the first drain returns at once.
		long end = System.currentTimeMillis() + 10_000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				// The short sleep gives other threads time to post their results before the next
				// drain.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
		}
	}
}
