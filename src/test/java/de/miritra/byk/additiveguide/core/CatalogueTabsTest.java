/*
 * Runs the real HostActivity against the StandInServer, shared by all tests through a class rule,
 * from the first sync to the catalogue tabs. onTab waits until the first sync has succeeded and
 * the start destination asks for the service-agreement gate, clicks agree, waits until the gate is
 * no longer wanted, then selects a bottom-navigation tab. The tests walk from the markets list
 * into a category, a subcategory and a product page and back, and from the families list into a
 * family's products. On the way they check what each list shows and toggle the favorite menu item
 * both ways.
 */
package de.miritra.byk.additiveguide.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static de.miritra.byk.additiveguide.core.HostActivityTest.shown;
import static testing.ScreenHarness.waitUntil;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.BindingViewHolder;

import com.airbnb.mvrx.Success;
import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.additives.AdditivesFamilyFragment;
import de.miritra.byk.additiveguide.additives.AdditivesProductFragment;
import de.miritra.byk.additiveguide.databinding.BaseExtendedProductItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseMarketItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseProductItemBinding;
import de.miritra.byk.additiveguide.databinding.CategoryHeaderItemBinding;
import de.miritra.byk.additiveguide.databinding.FragmentMarketsBinding;
import de.miritra.byk.additiveguide.markets.CategoryProductsListFragment;
import de.miritra.byk.additiveguide.markets.MarketsFragment;
import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInServer;

/**
 * The markets and additives tabs as a new user reaches them: the app starts against the stand-in server,
 * the user agrees to the service agreement and takes the markets or the additives tab; the screens
 * get their view models from the app's graph and show the synced catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTabsTest {

	@ClassRule
	public static final TestRule SERVER = StandInServer.RULE;

	/** The host after the first sync, past the service-agreement gate, on the given tab. */
	private static HostActivity onTab(int tab) throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		// The first value of the start destination is true while the agreement is still to be
		// accepted; the test waits for that and for a successful sync before touching the screen.
		HostActivityTest.await(activity, state -> state.getSync() instanceof Success
				&& state.getStartDestination() instanceof Success && state.getStartDestination().invoke().getFirst());
		((ServiceAgreementConfirmationFragment) shown(activity)).binding.agree.performClick();
		HostActivityTest.await(activity, state -> !state.getStartDestination().invoke().getFirst());
		// After agreeing the host lands on the start screen, and only then is a tab chosen.
		assertEquals(R.id.startFragment, activity.navController.getCurrentDestination().getId());
		activity.binding.bottomNav.setSelectedItemId(tab);
		// Selecting a tab navigates asynchronously, so the test waits for the destination with the
		// tab's id.
		waitUntil(() -> activity.navController.getCurrentDestination().getId() == tab);
		return activity;
	}

	private static Object binding(RecyclerView list, int position) {
		// Null unless the list has laid out that position, which is why callers first wait for a
		// holder.
		return ((BindingViewHolder<?>) list.findViewHolderForAdapterPosition(position)).binding;
	}

	private static Object argument(HostActivity activity) {
		// The argument the current screen was opened with, stored under the mavericks:arg key.
		return activity.navController.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg");
	}

	@Test
	public void marketsTabToACategorysProductsAndBack() throws Exception {
		HostActivity activity = onTab(R.id.marketsFragment);
		MarketsFragment markets = (MarketsFragment) shown(activity);
		// Three markets, each a header and its two categories, and the footer.
		waitUntil(() -> markets.adapter.getItemCount() == 10 && markets.recyclerView.findViewHolderForAdapterPosition(2) != null);
		// Three columns; the first texts are the first market followed by its two categories.
		assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) markets.recyclerView.getLayoutManager()).getSpanCount());
		assertEquals("[Coatings, Architectural coatings, Industrial coatings]", HostActivityTest.texts(markets.recyclerView)
				.subList(0, 3).toString());

		// The scroll hint shows until the user touches the screen.
		View hint = ((FragmentMarketsBinding) markets.binding).scrollLottieAnimation;
		waitUntil(() -> hint.getVisibility() == View.VISIBLE);
		long now = SystemClock.uptimeMillis();
		// The touch goes to the activity, not to the hint, so any touch on the screen is enough to
		// hide it.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		waitUntil(() -> hint.getVisibility() == View.GONE);

		// A category: its products (those of its subcategories), path, dropdown and title.
		((BaseMarketItemBinding) binding(markets.recyclerView, 1)).getRoot().performClick();
		CategoryProductsListFragment category = (CategoryProductsListFragment) shown(activity);
		// Seven items: the header at position 0 and the six products it counts.
		waitUntil(() -> category.adapter.getItemCount() == 7 && category.recyclerView.findViewHolderForAdapterPosition(1) != null);
		assertEquals("Architectural coatings", activity.getSupportActionBar().getTitle().toString());
		CategoryHeaderItemBinding header = (CategoryHeaderItemBinding) binding(category.recyclerView, 0);
		assertEquals("Markets > Architectural coatings", header.parentCategories.getText().toString());
		assertEquals("6 Products", header.productCountTV.getText().toString());
		// The dropdown: the placeholder, then the subcategories (in the table's order).
		int interiorPaints = "Interior paints".equals(header.subCategories.getAdapter().getItem(1)) ? 1 : 2;
		assertEquals("Interior paints", header.subCategories.getAdapter().getItem(interiorPaints));
		assertEquals(3, header.subCategories.getAdapter().getCount());

		// The dropdown opens a subcategory, with the recommendations and the favorite item.
		header.subCategories.setSelection(interiorPaints);
		waitUntil(() -> shown(activity) != category);
		CategoryProductsListFragment interior = (CategoryProductsListFragment) shown(activity);
		// The header at position 0, then products, with the first and second choice at positions 1
		// and 2.
		waitUntil(() -> interior.adapter.getItemCount() == 4 && interior.recyclerView.findViewHolderForAdapterPosition(1) != null);
		assertEquals("Interior paints", activity.getSupportActionBar().getTitle().toString());
		BaseExtendedProductItemBinding first = (BaseExtendedProductItemBinding) binding(interior.recyclerView, 1);
		assertEquals("AG-W 110", first.textViewRecommendationName.getText().toString());
		assertEquals("First choice", first.textViewRecommendationType.getText().toString());
		assertEquals("Second choice",
				((BaseExtendedProductItemBinding) binding(interior.recyclerView, 2)).textViewRecommendationType.getText().toString());
		// Clicking the menu item marks the subcategory as favorite; the state changes
		// asynchronously, so each click is followed by a wait.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.favorite));
		waitUntil(interior::isFavorite);
		// (The snackbar with its undo is tested in MarketsScreensTest: in the host one idle runs the clock past its timeout.)
		assertTrue(shadowOf(activity).clickMenuItem(R.id.favorite));
		waitUntil(() -> !interior.isFavorite());

		// A recommendation opens the product's page; the path's first part goes back to the markets.
		first.getRoot().performClick();
		assertEquals(R.id.productPageFragment, activity.navController.getCurrentDestination().getId());
		activity.navController.popBackStack();
		CharSequence path = ((CategoryHeaderItemBinding) binding(interior.recyclerView, 0)).parentCategories.getText();
		((Spanned) path).getSpans(0, path.length(), ClickableSpan.class)[0].onClick(header.parentCategories);
		assertEquals(R.id.marketsFragment, activity.navController.getCurrentDestination().getId());
	}

	@Test
	public void additivesTabToAFamilysProducts() throws Exception {
		HostActivity activity = onTab(R.id.additivesFamilyFragment);
		AdditivesFamilyFragment families = (AdditivesFamilyFragment) shown(activity);
		// Three families in this order, two columns wide.
		waitUntil(() -> families.adapter.getItemCount() == 3 && families.recyclerView.findViewHolderForAdapterPosition(2) != null);
		assertEquals("[Defoamers, Rheology additives, Wetting and dispersing additives]",
				HostActivityTest.texts(families.recyclerView).toString());
		assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) families.recyclerView.getLayoutManager()).getSpanCount());

		((BaseItemBinding) binding(families.recyclerView, 0)).getRoot().performClick();
		AdditivesProductFragment products = (AdditivesProductFragment) shown(activity);
		RecyclerView list = products.binding.recyclerAdditivesProduct;
		waitUntil(() -> products.adapter.getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
		assertEquals("Defoamers", activity.getSupportActionBar().getTitle().toString());
		BaseProductItemBinding first = (BaseProductItemBinding) binding(list, 0);
		assertEquals("AG-D 210", first.textViewProductTitle.getText().toString());
		assertEquals("Defoaming of water-based paints and inks", first.textViewProductDescription.getText().toString());

		// The favorite item here toggles the whole family, and each click is awaited through
		// getFavoriteChecked.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.favorite));
		waitUntil(products::getFavoriteChecked);
		assertTrue(shadowOf(activity).clickMenuItem(R.id.favorite));
		waitUntil(() -> !products.getFavoriteChecked());

		// A product row opens the product page.
		first.getRoot().performClick();
		assertEquals(R.id.productPageFragment, activity.navController.getCurrentDestination().getId());
	}
}
