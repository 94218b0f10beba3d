/*
 * Runs SearchFragment inside ScreenTestActivity, over an in-memory Room database seeded with four
 * products, with ScreenTestApp's factory map handing the fragment a SearchViewModel built on that
 * database. Each test drives the fragment's SearchView or clicks a row, then polls with until,
 * which runs the main looper between checks because list updates and query saves finish
 * asynchronously. titles forces a layout pass before it reads rows. recentQueries reads the saved
 * queries back through the same suggestion URI the SearchView queries. Navigation is checked by
 * comparing the activity's navigated list with the expected action.
 */
package de.miritra.byk.additiveguide.search;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import additives.list.AdditiveGuideRepository;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.navargs.ActionGlobalProductPageFragment;
import app.search.QueryListener;
import app.search.SearchState;
import app.search.SearchViewModel;
import app.sync3.ModelRepository;

import com.airbnb.mvrx.hilt.AssistedViewModelFactory;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.databinding.BaseItemBinding;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import favsearch.ScreenTestActivity;
import favsearch.ScreenTestApp;
import favsearch.Unused;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The search screen as a user meets it: every product at first, the list narrowed as a query is
 * typed (and all of it again for an empty query), a result opening the product page and saving a
 * non-empty query as a recent one, and a chosen recent query put into the SearchView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class SearchFragmentTest {

	/**
	 * Built from SuggestionProvider's authority and the standard search-suggest path; queried with
	 * selection " ?" and an empty argument, it yields the saved recent queries.
	 */
	static final Uri SUGGESTIONS = Uri.parse("content://" + SuggestionProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);

	private AppDatabase database;
	private ActivityController<ScreenTestActivity> controller;
	private ScreenTestActivity activity;
	private SearchFragment fragment;

	/**
	 * The id is new UUID(0, n), so a test can name the expected product page target as new UUID(0,
	 * n); only the id, name and isNew differ between products, and isNew drives the row's new
	 * badge.
	 */
	static Product product(long n, String name, boolean isNew) {
		return new Product(new UUID(0, n), name, null, "d", null, "g", 12, isNew, null);
	}

	@Before
	public void setUp() {
		// Main-thread queries are allowed because the seeding call below and the Robolectric test
		// itself both run on the main thread.
		database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
				.allowMainThreadQueries()
				.build();
		// Seeded out of alphabetical order while the tests expect the list sorted by name, so
		// BYK-333 (id 1, the only new product) lands at position 2 and BYK-310 (id 3) at position
		// 1.
		database.productDao().replaceModels(Arrays.asList(product(1, "BYK-333", true), product(2, "DISPERBYK-110", false),
				product(3, "BYK-310", false), product(4, "Anti-Terra-U", false)));
		AdditiveGuideRepository repository = new AdditiveGuideRepository(database.familyDao(), database.productDao(),
				database.marketDao(), database.marketCategoryDao(), Unused.of(ModelRepository.class));
		// Registered before the activity and fragment are built, so the view model the fragment
		// obtains works on this test's repository.
		ScreenTestApp.factories.put(SearchViewModel.class,
				(AssistedViewModelFactory<SearchViewModel, SearchState>) state -> new SearchViewModel(state, repository));
		controller = Robolectric.buildActivity(ScreenTestActivity.class).setup();
		activity = controller.get();
		fragment = new SearchFragment();
		activity.show(fragment);
	}

	@After
	public void tearDown() {
		// The activity is torn down first, so the screen is gone before the database it reads is
		// closed.
		controller.pause().stop().destroy();
		database.close();
	}

	/**
	 * Polls for up to five seconds of wall-clock time, running the main looper's pending tasks
	 * before each check so that posted UI work lands, and sleeping 10 ms between tries so
	 * background work can progress. On timeout it fails with "never: " plus what, and an interrupt
	 * also becomes an AssertionError.
	 */
	private static void until(BooleanSupplier condition, String what) {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("never: " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	private RecyclerView list() {
		return fragment.requireView().findViewById(com.byk.additiveguide.R.id.recyclerViewProducts);
	}

	private BaseItemBinding row(int position) {
		// Only positions that are currently laid out have a view holder, which is why titles lays
		// the list out first; the casts require every row to be a BindingViewHolder holding a
		// BaseItemBinding.
		return (BaseItemBinding) ((app.viewholder.BindingViewHolder<?>) list().findViewHolderForAdapterPosition(position)).binding;
	}

	private List<String> titles() {
		RecyclerView list = list();
		// RecyclerView only creates child views during a layout pass, so the list is measured and
		// laid out at a fixed 1080×1920. Because the list is never scrolled, child i is adapter
		// position i, which row relies on.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(row(i).title.getText().toString());
		}
		return titles;
	}

	private List<String> recentQueries() {
		List<String> queries = new ArrayList<>();
		// With the " ?" selection, an empty argument matches every stored query, as
		// SuggestionProviderTest shows.
		try (Cursor cursor = activity.getContentResolver().query(SUGGESTIONS, null, " ?", new String[] {""}, null)) {
			while (cursor.moveToNext()) {
				queries.add(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)));
			}
		}
		return queries;
	}

	@Test
	public void listsEveryProductAndNarrowsTheListAsAQueryIsTyped() {
		// Alphabetical by name, not the order of insertion.
		List<String> all = Arrays.asList("Anti-Terra-U", "BYK-310", "BYK-333", "DISPERBYK-110");
		until(() -> titles().equals(all), "all products listed");
		// Row 0 is Anti-Terra-U, which is not new; row 2 is BYK-333, the one product seeded with
		// isNew true.
		assertEquals(View.GONE, row(0).newBadge.getVisibility());
		assertEquals(View.VISIBLE, row(2).newBadge.getVisibility());

		// Case is ignored, and "byk 3" keeps BYK-310 and BYK-333 but drops DISPERBYK-110; submit
		// false only changes the text, without submitting the query.
		fragment.searchView.setQuery("byk 3", false);
		until(() -> titles().equals(Arrays.asList("BYK-310", "BYK-333")), "narrowed to BYK 3..");

		// An empty query brings back the full list rather than an empty one.
		fragment.searchView.setQuery("", false);
		until(() -> titles().equals(all), "all products again");
	}

	@Test
	public void aResultOpensTheProductPageAndSavesTheQuery() throws InterruptedException {
		// "333" narrows to the single product BYK-333, whose id is UUID(0, 1).
		fragment.searchView.setQuery("333", false);
		until(() -> titles().equals(Collections.singletonList("BYK-333")), "narrowed to BYK-333");

		// Navigation is asserted at once, right after the click, while the saving of the query is
		// polled for because it completes later.
		row(0).rootView.performClick();

		assertEquals(Collections.singletonList(new ActionGlobalProductPageFragment(new UUID(0, 1))), activity.navigated);
		until(() -> recentQueries().equals(Collections.singletonList("333")), "query saved");
	}

	@Test
	public void aResultChosenWithAnEmptyQuerySavesNothing() throws InterruptedException {
		// Waiting for all four rows means the query is still empty and the list is complete before
		// the click.
		until(() -> titles().size() == 4, "all products listed");

		// Position 1 in the sorted list is BYK-310, id 3.
		row(1).rootView.performClick();

		assertEquals(Collections.singletonList(new ActionGlobalProductPageFragment(new UUID(0, 3))), activity.navigated);
		// The absence of a save cannot be polled for, so the test waits a fixed 200 ms to give any
		// save time to appear before it checks that the recent queries are empty.
		Thread.sleep(200);
		assertEquals(Collections.emptyList(), recentQueries());
	}

	@Test
	public void aChosenRecentQueryBecomesTheQuery() {
		until(() -> titles().size() == 4, "all products listed");

		// what HostActivity.onNewIntent does with a chosen suggestion (through HostCalls' query())
		((QueryListener) fragment).setQueryText("Terra");

		// The text must land in the SearchView itself and must also narrow the list; the narrowing
		// is checked after it by polling.
		assertEquals("Terra", fragment.searchView.getQuery().toString());
		until(() -> titles().equals(Collections.singletonList("Anti-Terra-U")), "narrowed to the recent query");
	}
}
