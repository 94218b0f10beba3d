/*
 * Drives the real StartFragment inside NavTestHarness, with its view model built from
 * StartTestData by a factory registered in ViewModelTestApp. Each test writes products to the
 * in-memory database and writes the newest-product ids and the static content to the model store.
 * It then starts the harness and waits for the pager and the agreement button to reflect that
 * data. The factory must be in the map before start(), since the fragment's view model is created
 * when the screen first appears.
 */
package de.miritra.byk.additiveguide.start;

import static de.miritra.byk.additiveguide.start.NavTestHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.items.NewestProductsAdapter;
import app.adapter.items.StartState;
import app.adapter.items.StartViewModel;
import app.viewholder.BindingViewHolder;

import com.airbnb.mvrx.hilt.AssistedViewModelFactory;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.databinding.FragmentStartBinding;
import de.miritra.byk.additiveguide.databinding.ItemNewProductBinding;
import de.miritra.byk.additiveguide.staticcontent.StaticContent;
import de.miritra.byk.additiveguide.sync.NewestProducts;

import java.util.Arrays;
import java.util.UUID;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start screen shows the newest products the server named, two per page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewModelTestApp.class)
public class StartFragmentTest {

	/**
	 * All four products are in the database, but OLD is named as newest only by the second test.
	 */
	private static final Product FIRST = product(1, "BYK-310", "Silicone surface additive");
	private static final Product SECOND = product(2, "DISPERBYK-2155", "Wetting and dispersing additive");
	private static final Product THIRD = product(3, "BYK-A 530", "Air release additive");
	private static final Product OLD = product(4, "BYK-020", "Defoamer");

	private StartTestData data;

	private static Product product(int n, String name, String shortDescription) {
		// High half 7 with n as the low half keeps the ids distinct and the same on every run.
		return new Product(new UUID(7, n), name, null, "description", shortDescription, "group", 12, true, null);
	}

	@Before
	public void setUp() {
		// A fresh in-memory database for every test, closed again in tearDown.
		data = new StartTestData(RuntimeEnvironment.getApplication());
		data.db.productDao().replaceModels(Arrays.asList(FIRST, SECOND, THIRD, OLD));
		// The lambda captures data, so the view model reads this test's database and model store.
		// ViewModelTestApp.onCreate clears the map, so the factory has to be put in after the
		// application starts, as it is here.
		ViewModelTestApp.factories.put(StartViewModel.class,
				(AssistedViewModelFactory<StartViewModel, StartState>) state -> new StartViewModel(state,
						data.additives(), data.staticContent()));
	}

	@After
	public void tearDown() {
		data.db.close();
	}

	private void saveNewest(Product... products) {
		data.models.saveModel(Reflection.getOrCreateKotlinClass(NewestProducts.class),
				new NewestProducts(Arrays.stream(products).map(p -> p.id).collect(java.util.stream.Collectors.toList())));
	}

	private static ItemNewProductBinding page(RecyclerView pages, int position) {
		// The list gets no layout pass by itself in this test, so it is measured and laid out at
		// 800 by 400 to bind the visible page.
		pages.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		pages.layout(0, 0, 800, 400);
		// scrollToPosition takes effect only on the next layout, hence the second measure and
		// layout. If no holder is bound at that position, the lookup returns null and reading
		// binding throws NullPointerException.
		pages.scrollToPosition(position);
		pages.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		pages.layout(0, 0, 800, 400);
		return (ItemNewProductBinding) ((BindingViewHolder<?>) pages.findViewHolderForAdapterPosition(position)).binding;
	}

	@Test
	public void newestProductsTwoPerPageInTheOrderTheServerNamedThem() {
		// Three ids make pages of two and one: 3 / 2 rounded up is 2, which both the awaited item
		// count and the dot count check.
		saveNewest(THIRD, FIRST, SECOND);
		data.saveStaticContent(new StaticContent("<p>Imprint</p>", "<p>Privacy</p>", "<p>Agreement</p>"));
		NavTestHarness screen = new NavTestHarness().start(NavTestHarness.START, null);
		StartFragment start = (StartFragment) screen.shown();
		FragmentStartBinding binding = start.binding;
		// The adapter is filled after background loading, so the test waits instead of asserting
		// at once.
		waitFor(() -> binding.newestPager.getAdapter().getItemCount() == 2);
		assertTrue(binding.newestPager.getAdapter() instanceof NewestProductsAdapter);
		// One dot per page.
		assertEquals(2, binding.newestIndicator.getTabCount());

		// In the order the server named them: two on the first page, the last one alone.
		RecyclerView pages = (RecyclerView) binding.newestPager.getChildAt(0);
		ItemNewProductBinding first = page(pages, 0);
		assertEquals("BYK-A 530", first.nameLeft.getText().toString());
		assertEquals("Air release additive", first.descriptionLeft.getText().toString());
		assertEquals("BYK-310", first.nameRight.getText().toString());
		assertEquals("Silicone surface additive", first.descriptionRight.getText().toString());
		assertEquals(View.VISIBLE, first.backgroundRight.getVisibility());
		ItemNewProductBinding last = page(pages, 1);
		assertEquals("DISPERBYK-2155", last.nameLeft.getText().toString());
		assertEquals(View.GONE, last.rightViews.getVisibility());
		assertEquals(View.GONE, last.nameRight.getVisibility());

		// The server gave an agreement, so its button shows.
		waitFor(() -> binding.serviceAgreement.getVisibility() == View.VISIBLE);

		// A tap on a product opens its page (the buttons: StartScreenInAppTest).
		first = page(pages, 0);
		// The right half of the first page holds the second id named, FIRST, so FIRST's id is the
		// argument expected below.
		first.backgroundRight.performClick();
		assertEquals(NavTestHarness.PRODUCT_PAGE, screen.current().getId());
		// Mavericks passes a fragment argument under the key mavericks:arg, so the product page
		// receives the bare UUID.
		assertEquals(FIRST.id, screen.nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
	}

	@Test
	public void theAgreementButtonShowsOnlyWhileTheServerGivesAnAgreement() {
		// A single newest product gives a single page.
		saveNewest(OLD);
		data.saveStaticContent(new StaticContent("<p>Imprint</p>", "<p>Privacy</p>", "<p>Agreement</p>"));
		NavTestHarness screen = new NavTestHarness().start(NavTestHarness.START, null);
		FragmentStartBinding binding = ((StartFragment) screen.shown()).binding;
		waitFor(() -> binding.newestPager.getAdapter().getItemCount() == 1);
		waitFor(() -> binding.serviceAgreement.getVisibility() == View.VISIBLE);
		// A later sync without an agreement hides it again.
		data.saveStaticContent(new StaticContent("<p>Imprint</p>", "<p>Privacy</p>", null));
		waitFor(() -> binding.serviceAgreement.getVisibility() == View.GONE);
	}
}
