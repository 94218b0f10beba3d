/*
 * Drives SearchViewModel over an AdditiveGuideRepository on an in-memory AppDatabase that holds
 * four products. It checks the product names in the view model's state after each query. setUp
 * initialises Mavericks and builds the view model, and tearDown clears the view model before
 * closing the database. namesAfter and awaitNames wait through States.await until the product
 * field is a Success; awaitNames also waits until the names equal the expected list.
 */
package app.search;

import static org.junit.Assert.assertEquals;

import additives.list.AdditiveGuideRepository;

import androidx.room.Room;

import com.airbnb.mvrx.Mavericks;
import com.airbnb.mvrx.Success;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import favsearch.States;
import favsearch.Unused;

import app.sync3.ModelRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The search screen's view model: all products at first, then those whose names match the query
 * (AdditivesRepository.searchProducts: spaces, dashes and leading zeros left out, any case), and all
 * again for an empty query.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {

	private AppDatabase database;
	private SearchViewModel viewModel;

	static Product product(long n, String name) {
		// Ids are new UUID(0, n), so they stay stable across replaceModels calls. Only product 1
		// is built with true as its boolean argument.
		return new Product(new UUID(0, n), name, null, "d", null, "g", 12, n == 1, null);
	}

	@Before
	public void setUp() {
		Mavericks.INSTANCE.initialize(RuntimeEnvironment.getApplication(), null, null);
		database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
				.allowMainThreadQueries()
				.build();
		database.productDao().replaceModels(Arrays.asList(product(1, "BYK-333"), product(2, "DISPERBYK-110"),
				product(3, "BYK-310"), product(4, "Anti-Terra-U")));
		viewModel = new SearchViewModel(new SearchState(), new AdditiveGuideRepository(database.familyDao(),
				database.productDao(), database.marketDao(), database.marketCategoryDao(), Unused.of(ModelRepository.class)));
	}

	@After
	public void tearDown() {
		viewModel.onCleared();
		database.close();
	}

	/**
	 * Returns the first Success seen, which after a new query may still be the previous result.
	 * The tests therefore confirm each later query with awaitNames.
	 */
	private List<String> namesAfter(String query) {
		if (query != null) {
			viewModel.search(query);
		}
		// With a null query no search is started, so this reads the view model's first loaded
		// list.
		SearchState state = States.await(viewModel, s -> s.getProduct() instanceof Success);
		List<String> names = new ArrayList<>();
		for (Product product : state.getProduct().invoke()) {
			names.add(product.name);
		}
		return names;
	}

	/**
	 * Waits until the names equal expected exactly, order included, so a stale Success from an
	 * earlier query is passed over. It returns expected unchanged.
	 */
	private List<String> awaitNames(List<String> expected) {
		States.await(viewModel, s -> s.getProduct() instanceof Success && names(s).equals(expected));
		return expected;
	}

	private static List<String> names(SearchState state) {
		List<String> names = new ArrayList<>();
		for (Product product : state.getProduct().invoke()) {
			names.add(product.name);
		}
		return names;
	}

	@Test
	public void listsAllProductsByName() {
		// The full list comes back in name order, with Anti-Terra-U before the BYK names.
		assertEquals(Arrays.asList("Anti-Terra-U", "BYK-310", "BYK-333", "DISPERBYK-110"), namesAfter(null));
	}

	@Test
	public void aQueryNarrowsTheListAndAnEmptyQueryListsAllAgain() {
		namesAfter(null);

		// Only BYK-333 contains 333 at this point.
		viewModel.search("333");
		awaitNames(Arrays.asList("BYK-333"));

		// "byk 3" is compared as "byk3", against names without their dashes: not DISPERBYK-110
		viewModel.search("byk 3");
		// BYK-310 and BYK-333 are both expected, in name order.
		awaitNames(Arrays.asList("BYK-310", "BYK-333"));

		viewModel.search("terra");
		awaitNames(Arrays.asList("Anti-Terra-U"));

		// An empty query brings back all four products.
		viewModel.search("");
		awaitNames(Arrays.asList("Anti-Terra-U", "BYK-310", "BYK-333", "DISPERBYK-110"));
	}

	@Test
	public void aQueryNothingMatchesGivesAnEmptyList() {
		namesAfter(null);
		viewModel.search("xyz");
		// No match gives an empty Success list, not a failure; otherwise the wait would time out.
		awaitNames(new ArrayList<>());
	}

	@Test
	public void onlyTheNewestQueryStaysSubscribed() {
		namesAfter(null);
		viewModel.search("333");
		awaitNames(Arrays.asList("BYK-333"));

		// a change to the products re-runs the current query only
		database.productDao().replaceModels(Arrays.asList(product(1, "BYK-333"), product(5, "BYK-3330")));
		// BYK-3330 also contains 333, so the query that is still subscribed must emit again with
		// it listed after BYK-333.
		awaitNames(Arrays.asList("BYK-333", "BYK-3330"));
	}
}
