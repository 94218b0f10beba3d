/*
 * Drives the whole app in Robolectric from a fresh start through the agreement gate, then checks
 * favorites and search end to end against the catalogue StandInServer serves. Every test first
 * calls start, which builds HostActivity, waits on its host state through HostActivityTest.await
 * and taps agree. After that, screen() reads the shown fragment through the navigation host and
 * database() reaches the app's database through the application's component. Work that runs on io
 * threads is waited out by polling helpers that idle the main looper between short sleeps, so each
 * step's condition must come true in time or the test fails naming that step.
 */
package de.miritra.byk.additiveguide.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import additives.list.ActionAdditivesFamilyFragmentToAdditivesProductFragment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.favorites.FavoritesDao;
import app.markets.MarketsToCategoryProductsArgs;
import app.navargs.ActionGlobalProductPageFragment;

import com.airbnb.mvrx.Success;
import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.additives.AdditivesProductFragment;
import de.miritra.byk.additiveguide.databinding.BaseFavoriteItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseItemBinding;
import de.miritra.byk.additiveguide.favorites.FavoritesFragment;
import de.miritra.byk.additiveguide.markets.CategoryProductsListFragment;
import de.miritra.byk.additiveguide.markets.ProductPageFragment;
import de.miritra.byk.additiveguide.persistence.AppDatabase;
import de.miritra.byk.additiveguide.search.SearchFragment;
import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testing.StandInServer;

/**
 * Favorites and search as a new user meets them from the app's start, against the stand-in server's
 * catalogue: favorites added on the product, family and category screens show on the favorites
 * tab, and the toolbar's search item opens the search screen, to which a chosen recent query comes
 * back through HostActivity.onNewIntent.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesSearchInAppTest {

	/**
	 * Ids from the served catalogue; each is both the navigation argument of its screen and the
	 * key its favorite is stored under, so favorite() can check the DAO with the same id it
	 * navigated with.
	 */
	static final UUID AG_W_110 = UUID.fromString("9f7d1c0f-3664-4c25-a945-283f322c15cf");
	static final UUID DEFOAMERS = UUID.fromString("cc3ac745-13f4-406a-92f1-814fe8877ded");
	static final UUID INTERIOR_PAINTS = UUID.fromString("4046b4ad-74b1-4cae-9c21-26bf3e89a550");
	/** The English technical data sheet of AG-W 110. */
	static final String TDS_EN = "63907d6a-1850-4928-a0e4-15517d600d09";

	/**
	 * A class rule, so one server and its data serve every test here; a test that rewrites the
	 * data must put it back before the next test starts.
	 */
	@ClassRule
	public static final TestRule SERVER = StandInServer.RULE;

	/**
	 * Set by start(); the controller is kept so the search test can hand a new intent to the
	 * running activity.
	 */
	private ActivityController<HostActivity> controller;
	private HostActivity activity;

	/**
	 * Up to 200 rounds of idling the main looper and sleeping 25 ms, about five seconds plus
	 * looper work; the condition is tested once more after the loop so the failure message names
	 * the step that never came true.
	 */
	private static void until(BooleanSupplier condition, String what) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue("never: " + what, condition.getAsBoolean());
	}

	/** Starts the app, waits for the first sync and agrees to the service agreement. */
	private void start() throws Exception {
		// setup() takes the activity through create, start and resume, which starts the first
		// sync.
		controller = Robolectric.buildActivity(HostActivity.class).setup();
		activity = controller.get();
		// The same condition HostActivityTest uses before it expects the agreement screen, so
		// screen() is that fragment when the cast below runs.
		HostActivityTest.await(activity, state -> state.getSync() instanceof Success
				&& state.getStartDestination() instanceof Success && state.getStartDestination().invoke().getFirst());
		((ServiceAgreementConfirmationFragment) screen()).binding.agree.performClick();
		// The agree click navigates asynchronously, so the start tab is awaited before any test
		// touches the tabs.
		until(() -> activity.navController.getCurrentDestination().getId() == R.id.startFragment, "start screen");
	}

	/** The screen shown, as HostActivity.onNewIntent finds it. */
	private Fragment screen() {
		// Takes the first child fragment of the primary navigation fragment; callers check both
		// its type and that its view exists before casting, since either can lag behind a
		// navigation.
		return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
	}

	private AppDatabase database() {
		// Goes through the application's component so rows written here, like the download
		// inserted by the first test, are seen by the app's own queries.
		return ((AppComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).m()).databaseProvider.get();
	}

	/** Opens a screen through the app's navigation from a tab and taps its favorite item. */
	private void favorite(int tab, androidx.navigation.NavDirections directions, Class<?> screen, UUID id) throws InterruptedException {
		// The tab is selected and awaited before navigating, so the directions are applied from
		// that tab's destination rather than from whatever screen was shown.
		activity.binding.bottomNav.setSelectedItemId(tab);
		until(() -> activity.navController.getCurrentDestination().getId() == tab, "tab");
		activity.navController.navigate(directions);
		// The type check alone can pass before the fragment has a view; the menu click below needs
		// the screen created.
		until(() -> screen.isInstance(screen()) && screen().getView() != null, "screen shown");
		shadowOf(activity).clickMenuItem(R.id.favorite);
		// isFavorite gives a Boolean stream and blockingFirst takes its current value; the write
		// happens off the main thread, so the check is repeated until the favorite is stored.
		until(() -> (Boolean) new FavoritesDao(database()).isFavorite(id).blockingFirst(), "favorite stored");
	}

	/**
	 * Lays the list out first so its attached children reflect the adapter's current data, then
	 * reads each child's title through its view holder's binding; only laid-out rows are counted,
	 * so a size of 8 means all eight products are attached.
	 */
	private List<String> rows(RecyclerView list, java.util.function.Function<Object, TextView> title) {
		testing.ScreenHarness.layOut(list);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(title.apply(((app.viewholder.BindingViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).binding).getText().toString());
		}
		return rows;
	}

	private List<String> favorites() {
		// Titles come from the favorite item binding, in the adapter's order.
		return rows(FavoritesFragment.getBinding((FavoritesFragment) screen()).recyclerViewFavorites,
				binding -> ((BaseFavoriteItemBinding) binding).textViewFavoriteTitle);
	}

	@Test
	public void favoritesAddedOnTheScreensShowOnTheFavoritesTab() throws Exception {
		start();
		activity.binding.bottomNav.setSelectedItemId(R.id.favoritesFragment);
		// A new user has no favorites, so the tutorial shows; waiting for it also means the
		// favorites screen has loaded its empty data before any are added.
		until(() -> screen() instanceof FavoritesFragment && screen().getView() != null
				&& FavoritesFragment.getBinding((FavoritesFragment) screen()).tutorial.getVisibility() == View.VISIBLE, "tutorial");

		// One favorite of each kind, each reached from a different tab: a product page, a family's
		// product screen and a market category's product list.
		favorite(R.id.startFragment, new ActionGlobalProductPageFragment(AG_W_110), ProductPageFragment.class, AG_W_110);
		favorite(R.id.additivesFamilyFragment, new ActionAdditivesFamilyFragmentToAdditivesProductFragment(DEFOAMERS), AdditivesProductFragment.class, DEFOAMERS);
		favorite(R.id.marketsFragment, new MarketsToCategoryProductsArgs(INTERIOR_PAINTS), CategoryProductsListFragment.class, INTERIOR_PAINTS);
		// An older download of a document of a favorite product: a newer version is available.
		database().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO DocumentDownload (id, lastChange) VALUES (?, 0)", new Object[] {TDS_EN});

		activity.binding.bottomNav.setSelectedItemId(R.id.favoritesFragment);
		// The expected order, product, family, category, is also the order they were added.
		until(() -> screen() instanceof FavoritesFragment && screen().getView() != null
				&& favorites().equals(Arrays.asList("AG-W 110", "Defoamers", "Interior paints")), "the three favorites");
		FavoritesFragment fragment = (FavoritesFragment) screen();
		RecyclerView list = FavoritesFragment.getBinding(fragment).recyclerViewFavorites;
		// Position 2 is the category, whose row carries its parent categories and product count
		// besides its title.
		BaseFavoriteItemBinding category = (BaseFavoriteItemBinding) ((app.viewholder.BindingViewHolder<?>) list.findViewHolderForAdapterPosition(2)).binding;
		assertEquals("Architectural coatings", category.textViewParentCategories.getText().toString());
		assertEquals("3 products", category.textViewProducts.getText().toString());
		// With favorites present the tutorial is hidden.
		assertEquals(View.GONE, FavoritesFragment.getBinding(fragment).tutorial.getVisibility());

		// The refresh button warns with the count, then queues the document, which starts the downloads.
		View refresh = FavoritesFragment.getBinding(fragment).refreshFAB;
		// The button appears only once the app has noticed the outdated download inserted above,
		// so it is awaited rather than assumed.
		until(() -> refresh.getVisibility() == View.VISIBLE, "refresh button");
		refresh.performClick();
		// The warning is a DialogFragment added under the tag "FavoritesFragment"; its count of 1
		// is the single DocumentDownload row inserted with lastChange 0.
		until(() -> activity.getSupportFragmentManager().findFragmentByTag("FavoritesFragment") != null, "warning");
		AlertDialog warning = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FavoritesFragment")).getDialog();
		assertEquals("Newer versions of 1 downloaded documents are available. Download them now?", shadowOf(warning).getMessage().toString());
		warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Android 13 and up asks for the notifications of the downloads first; the user allows them.
		until(() -> shadowOf(activity).getLastRequestedPermission() != null, "notifications asked for");
		ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		// Robolectric records the runtime permission request without answering it, so the test
		// answers it by hand.
		assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(asked.requestedPermissions));
		// Feeding the grant back through onRequestPermissionsResult lets the download flow go on;
		// the started service is then matched by the suffix of its class name.
		activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		until(() -> {
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
			return started != null && started.getComponent().getClassName().endsWith("DownloadService");
		}, "downloads started");

		// The star removes a favorite; the snackbar's undo brings it back. (The host asks for frames
		// all along, and idling runs the test's clock on with them, past the snackbar's time: the
		// snackbar is looked for task by task.)
		((BaseFavoriteItemBinding) ((app.viewholder.BindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).binding).imageViewFavoriteStar.performClick();
		// Only sleeps, without idling the looper, while the removal is written off the main
		// thread, so the snackbar's timeout cannot run meanwhile.
		for (int i = 0; i < 200 && (Boolean) new FavoritesDao(database()).isFavorite(AG_W_110).blockingFirst(); i++) {
			Thread.sleep(20);
		}
		assertFalse((Boolean) new FavoritesDao(database()).isFavorite(AG_W_110).blockingFirst());
		// runOneTask runs a single queued task at a time, stopping as soon as the snackbar's
		// action view exists, after at most 100 tasks.
		for (int i = 0; i < 100 && activity.findViewById(com.google.android.material.R.id.snackbar_action) == null; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals("Removed from favorites", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
		activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
		// Undo restores AG-W 110 at its old first place.
		until(() -> favorites().equals(Arrays.asList("AG-W 110", "Defoamers", "Interior paints")), "AG-W 110 back");

		// Each opens its screen.
		list.findViewHolderForAdapterPosition(1).itemView.performClick();
		// Position 1 is the Defoamers family favorite, which opens the additives product screen.
		until(() -> activity.navController.getCurrentDestination().getId() == R.id.additivesProductFragment, "family screen");
	}

	@Test
	public void theSearchItemOpensTheSearchScreenWhichTakesAChosenRecentQuery() throws Exception {
		start();
		// Clicked through the activity's shadow, the way a tap on the toolbar's menu item arrives.
		shadowOf(activity).clickMenuItem(R.id.search);
		until(() -> screen() instanceof SearchFragment && screen().getView() != null, "search screen");
		SearchFragment search = (SearchFragment) screen();
		RecyclerView list = search.requireView().findViewById(R.id.recyclerViewProducts);
		java.util.function.Function<Object, TextView> title = binding -> ((BaseItemBinding) binding).title;
		// With an empty query all eight catalogue products show.
		until(() -> rows(list, title).size() == 8, "every product");

		// submit false only changes the text; the list filters on it, and "ag-r 4" matching the
		// "AG-R 4" names shows the match ignores case.
		search.searchView.setQuery("ag-r 4", false);
		until(() -> rows(list, title).equals(Arrays.asList("AG-R 410", "AG-R 420", "AG-R 450")), "narrowed");
		// An empty query brings the full list back.
		search.searchView.setQuery("", false);
		until(() -> rows(list, title).size() == 8, "every product again");

		// A suggestion the SearchView chose comes back as the searchable configuration says.
		controller.newIntent(new Intent(Intent.ACTION_VIEW).putExtra(SearchManager.QUERY, "AG-D"));
		// controller.newIntent delivers the intent to the running activity, whose onNewIntent puts
		// the query into the shown search screen's SearchView, which the list then filters on.
		assertEquals("AG-D", search.searchView.getQuery().toString());
		until(() -> rows(list, title).equals(Arrays.asList("AG-D 210", "AG-D 230")), "narrowed to the suggestion");

		// The first row, AG-D 210, opens its product page.
		list.findViewHolderForAdapterPosition(0).itemView.performClick();
		until(() -> activity.navController.getCurrentDestination().getId() == R.id.productPageFragment, "product page");
	}

	@Test
	public void productsOfOneNameWithoutANumberOrWithALongNumberSortByName() throws Exception {
		// products.json in StandInServer.data is rewritten before start, so the first sync already
		// downloads the changed names.
		java.nio.file.Path products = StandInServer.data.resolve("products.json");
		String catalogue = new String(java.nio.file.Files.readAllBytes(products), "UTF-8");
		// Two products lose their number and one gets an eleven-digit number, beyond the int
		// range; each replacement keeps the closing quote so only whole names are changed.
		java.nio.file.Files.write(products, catalogue.replace("AG-W 110\"", "AG-W\"").replace("AG-W 120\"", "AG-W\"")
				.replace("AG-R 450\"", "AG-R 45000000000\"").getBytes("UTF-8"));
		// The data is shared through the class rule, so it is put back even when the test fails.
		try {
			start();
			shadowOf(activity).clickMenuItem(R.id.search);
			until(() -> screen() instanceof SearchFragment && screen().getView() != null, "search screen");
			RecyclerView list = screen().requireView().findViewById(R.id.recyclerViewProducts);
			// Sorted by name, then by number: the numberless AG-W pair comes before AG-W 305, and
			// AG-R 45000000000 comes after AG-R 420 without the large number breaking the order.
			until(() -> rows(list, binding -> ((BaseItemBinding) binding).title).equals(Arrays.asList("AG-D 210", "AG-D 230",
					"AG-R 410", "AG-R 420", "AG-R 45000000000", "AG-W", "AG-W", "AG-W 305")), "every product in order");
		} finally {
			StandInServer.resetData();
		}
	}
}
