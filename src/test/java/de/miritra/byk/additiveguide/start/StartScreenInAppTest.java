/*
 * Runs the whole app in HostActivity against StandInServer.RULE, a class rule shared by both
 * tests, and walks the screens by clicking real views. Each test calls startScreen() first: it
 * launches the activity, waits until sync brings up the agreement gate, agrees, and waits for the
 * start destination. Each step then checks the destination id and the Mavericks argument on the
 * back stack. Because sync and loaders run on other threads while the main looper is paused, the
 * test polls with waitFor instead of asserting at once.
 */
package de.miritra.byk.additiveguide.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.BindingViewHolder;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.core.HostActivity;
import de.miritra.byk.additiveguide.databinding.ItemNewProductBinding;
import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationFragment;
import de.miritra.byk.additiveguide.staticcontent.StaticContentFragment;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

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

import testing.StandInServer;

/**
 * The start screen, the application selection, the static pages and the licences as a new user
 * reaches them: the app started against the stand-in server, past the service-agreement gate,
 * through the app's navigation graph, view-model factories and sync.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenInAppTest {

	/**
	 * Set by startScreen(); each test builds its own activity.
	 */
	private HostActivity activity;

	@ClassRule
	public static final TestRule SERVER = StandInServer.RULE;

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 400 rounds with a 50 ms sleep, about 20 seconds, stopping as soon as the condition
		// holds.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// One more drain and check after the loop, so a condition that turns true in the last
		// drain passes, and a timeout fails here on the assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(condition.getAsBoolean());
	}

	private int destination() {
		// Throws NullPointerException before the graph is set, which is why startScreen's first
		// wait checks for null first.
		return activity.navController.getCurrentDestination().getId();
	}

	private Object argument() {
		return activity.navController.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg");
	}

	private Fragment shown() {
		shadowOf(Looper.getMainLooper()).idle();
		// R.id.fragment is the host's navigation container; its last child is the destination
		// shown, including a dialog that sits above the screen it covers.
		List<Fragment> shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment)
				.getChildFragmentManager().getFragments();
		return shown.get(shown.size() - 1);
	}

	/** Starts the app, agrees at the gate the first sync brings up, and returns the start screen. */
	private StartFragment startScreen() throws Exception {
		activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		// The null check comes first, since destination() would throw inside the condition until
		// the graph is set.
		waitFor(() -> activity.navController.getCurrentDestination() != null
				&& destination() == R.id.serviceAgreementConfirmationFragment);
		((ServiceAgreementConfirmationFragment) shown()).binding.agree.performClick();
		waitFor(() -> destination() == R.id.startFragment);
		return (StartFragment) shown();
	}

	private static void layOut(RecyclerView list) {
		// AT_MOST 4000 lets the list size itself to its content, so every row becomes a child,
		// which the row loop below counts on.
		list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
		list.layout(0, 0, 800, list.getMeasuredHeight());
	}

	@Test
	public void theStartScreenShowsTheServersNewestProductsAndLeadsToTheSelection() throws Exception {
		StartFragment start = startScreen();
		// The server's two newest products on one page, with one dot, and the agreement link.
		waitFor(() -> start.binding.newestPager.getAdapter().getItemCount() == 1);
		assertEquals(1, start.binding.newestIndicator.getTabCount());
		waitFor(() -> start.binding.serviceAgreement.getVisibility() == View.VISIBLE);
		RecyclerView pages = (RecyclerView) start.binding.newestPager.getChildAt(0);
		layOut(pages);
		ItemNewProductBinding page = (ItemNewProductBinding) ((BindingViewHolder<?>) pages
				.findViewHolderForAdapterPosition(0)).binding;
		assertEquals("AG-W 305", page.nameLeft.getText().toString());
		assertEquals("Transparent iron oxides in wood stains", page.descriptionLeft.getText().toString());
		assertEquals("AG-R 450", page.nameRight.getText().toString());
		// The left half holds the first id named, whose UUID the product page receives.
		page.backgroundLeft.performClick();
		assertEquals(R.id.productPageFragment, destination());
		assertEquals(UUID.fromString("f8f5fae6-5c46-48bc-bab5-2f93effa7b3e"), argument());
		// Popping returns to the start screen, so the markets button is looked up on the screen
		// shown again.
		activity.navController.popBackStack();

		// The markets button opens the selection: each market, then its categories.
		((StartFragment) shown()).binding.markets.performClick();
		assertEquals(R.id.applicationSelectionDialogFragment, destination());
		RecyclerView list = shown().requireView().findViewById(R.id.applications);
		// Nine rows: each of three markets followed by its two categories, all in one list.
		waitFor(() -> list.getAdapter().getItemCount() == 9);
		layOut(list);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		assertEquals(Arrays.asList("Coatings", "Architectural coatings", "Industrial coatings", "Plastics",
				"PVC plastisols", "Thermosets", "Printing inks", "Overprint varnishes", "Packaging inks"), rows);
		// Row 5 is a category row, Thermosets, which leads to the category products list.
		list.getChildAt(5).performClick();
		assertEquals(R.id.categoryProductsListFragment, destination());
		assertTrue(shown() instanceof de.miritra.byk.additiveguide.markets.CategoryProductsListFragment);
	}

	@Test
	public void theStaticPagesShowTheServersHtmlAndTheImprintLeadsToTheLicences() throws Exception {
		startScreen();
		// Three parallel arrays indexed by i give each page's button, title and argument. The
		// imprint is last, so its page stays open for the licences step.
		int[] buttons = {R.id.privacy, R.id.serviceAgreement, R.id.imprint};
		String[] titles = {"Privacy statement", "Service agreement", "Imprint"};
		StaticContentType[] types = {StaticContentType.DATA_PRIVACY_STATEMENT, StaticContentType.SERVICE_AGREEMENT,
				StaticContentType.IMPRINT};
		StaticContentFragment page = null;
		for (int i = 0; i < buttons.length; i++) {
			// The button is looked up on whatever screen is shown after the previous pop.
			View button = shown().requireView().findViewById(buttons[i]);
			// Each button is waited for, because the agreement button shows only once static
			// content has loaded.
			waitFor(button::isShown);
			button.performClick();
			assertEquals(types[i], argument());
			page = (StaticContentFragment) shown();
			// The title in the view and the toolbar, and the server's page in the web view.
			StaticContentFragment shownPage = page;
			// The page is loaded asynchronously, and the shadow records the last
			// loadDataWithBaseURL call, so the test waits for one.
			waitFor(() -> shadowOf(shownPage.binding.content).getLastLoadDataWithBaseURL() != null);
			assertEquals(titles[i], page.binding.title.getText().toString());
			assertEquals(titles[i], activity.getSupportActionBar().getTitle().toString());
			assertTrue(shadowOf(page.binding.content).getLastLoadDataWithBaseURL().data.contains("<h2>" + titles[i] + "</h2>"));
			assertFalse(activity.binding.toolbar.getMenu().findItem(R.id.search).isVisible());
			// Robolectric's web view never finishes a load by itself, so onPageFinished is called
			// by hand before the licences button is checked; it shows only on the imprint, i == 2.
			shadowOf(page.binding.content).getWebViewClient().onPageFinished(page.binding.content, "about:blank");
			assertEquals(i == 2, page.binding.licenses.isShown());
			// Only the first two pages are popped, which leaves the imprint open.
			if (i < 2) {
				activity.navController.popBackStack();
			}
		}
		// The imprint's licences button lists the libraries of this build.
		page.binding.licenses.performClick();
		assertEquals(R.id.licencesFragment, destination());
		RecyclerView libraries = shown().requireView().findViewById(com.mikepenz.aboutlibraries.R.id.cardListView);
		// The test checks for more than 100 entries rather than an exact count, because the list
		// comes from the libraries of the build.
		waitFor(() -> libraries.getAdapter() != null && libraries.getAdapter().getItemCount() > 100);
	}
}
