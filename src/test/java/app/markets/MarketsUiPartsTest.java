/*
 * Exercises parts of the markets, category products, families and family products screens on their
 * own. These are view models fed from an in-memory AppDatabase, the layout binding inflaters, the
 * clickable category path, navigation directions and a list scroll task. fill initialises
 * Mavericks once, seeds a tree 10 > 11 > (12, 13), two markets, two families, two products and
 * their category links, and builds the two repositories the view models share; close releases the
 * database. The await helpers poll a view model's state until an Async field becomes Success.
 */
package app.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import additives.list.ActionAdditivesFamilyFragmentToAdditivesProductFragment;
import additives.list.AdditiveGuideRepository;
import additives.list.AdditivesProductState;
import additives.list.AdditivesProductViewModel;
import additives.list.AdditivesState;
import additives.list.AdditivesViewModel;
import additives.list.BaseProductItemInflater;
import additives.list.FavoriteToggleHandler;

import app.favorites.FavoritesRepositoryImpl;
import app.navargs.ActionGlobalProductPageFragment;
import app.settings.LanguageSettingsRepository;
import app.sync3.ModelRepository;

import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.Mavericks;
import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.Success;
import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.databinding.BaseExtendedProductItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseFooterItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseHeaderItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseMarketItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseProductItemBinding;
import de.miritra.byk.additiveguide.databinding.CategoryHeaderItemBinding;
import de.miritra.byk.additiveguide.databinding.FragmentAdditivesFamilyBinding;
import de.miritra.byk.additiveguide.databinding.FragmentMarketsBinding;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;
import de.miritra.byk.additiveguide.markets.MarketCategory;
import de.miritra.byk.additiveguide.markets.ProductCategory;
import de.miritra.byk.additiveguide.markets.UsecaseRecyclerProperty;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The parts of the markets, category products, families and family products screens that stand
 * without the screens: their view models on the app's database, the layouts through the
 * inflaters, the category path, the navigation directions and the list's scroll task.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketsUiPartsTest {

	private static UUID id(int n) {
		return new UUID(0, n);
	}

	private AppDatabase db;
	private AdditiveGuideRepository additiveGuide;
	private FavoritesRepositoryImpl favorites;
	/**
	 * The stream the settings proxy hands out. It starts at false so a test can push true later
	 * and watch the view model follow.
	 */
	private final BehaviorSubject<Boolean> hadFirstInteraction = BehaviorSubject.createDefault(false);

	@Before
	public void fill() {
		// The catch expects getViewModelConfigFactory to throw IllegalStateException before
		// Mavericks is initialised. Only the first test in the process therefore initialises it,
		// and later tests reuse that setup.
		try {
			Mavericks.INSTANCE.getViewModelConfigFactory();
		} catch (IllegalStateException notYet) {
			Mavericks.INSTANCE.initialize(RuntimeEnvironment.getApplication(), null, null);
		}
		db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
		new CategoryDaoImpl(db).replaceModels(Arrays.asList(new Category(id(10), null, "Root", null),
				new Category(id(11), id(10), "Mid", null), new Category(id(12), id(11), "Leaf B", null),
				new Category(id(13), id(11), "Leaf A", null)));
		// The positions put First (32) ahead of Second (31), although First is inserted after it.
		db.marketDao().replaceModels(Arrays.asList(new Market(id(31), "Second", 2), new Market(id(32), "First", 1)));
		// Market 32 is linked to Root (10) and market 31 to Mid (11).
		db.marketCategoryDao().replaceModels(Arrays.asList(new MarketCategory(id(41), id(32), id(10)),
				new MarketCategory(id(42), id(31), id(11))));
		// Family 52 gets no products, and the families list is expected to leave it out.
		db.familyDao().replaceModels(Arrays.asList(new Family(id(51), "Resins"), new Family(id(52), "Empty")));
		db.productDao().replaceModels(Arrays.asList(new Product(id(1), "P-1", null, "d", "s1", "g", 12, true, id(51)),
				new Product(id(2), "P-2", null, "d", "s2", "g", 12, false, id(51))));
		// Product 1 sits in Leaf B (12), and product 2 sits directly in Mid (11) with SECOND. Mid
		// therefore has one product of its own and one in a subcategory.
		new ProductCategoryDaoImpl(db).replaceModels(Arrays.asList(new ProductCategory(id(21), id(1), id(12), SortOrder.NONE),
				new ProductCategory(id(22), id(2), id(11), SortOrder.SECOND)));
		// A dynamic proxy whose every method returns null. A method with a primitive return type
		// would throw when called, because a proxy cannot unbox null.
		ModelRepository noModels = (ModelRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ModelRepository.class}, (proxy, method, args) -> null);
		additiveGuide = new AdditiveGuideRepository(db.familyDao(), db.productDao(), db.marketDao(), db.marketCategoryDao(), noModels);
		favorites = new FavoritesRepositoryImpl(db.productDao(), db.categoryDao(), db.documentRepository(), db.productCategoryDao(),
				db.familyDao(), db.favoritesRepository());
	}

	@After
	public void close() {
		db.close();
	}

	/** Waits (up to 10 s) until the view model's state passes the check, and returns the value read. */
	private static <S extends MavericksState, T> T await(MavericksViewModel<S> viewModel, Function<S, Async<T>> field) {
		// The deadline is fixed once per call. Every failed read sleeps 10 ms and tries again
		// until the deadline passes.
		long end = System.currentTimeMillis() + 10_000;
		while (true) {
			// Idling the main looper runs tasks posted to it, so state updates are applied before
			// the next snapshot is read.
			shadowOf(Looper.getMainLooper()).idle();
			Async<T> value = field.apply(ViewModelStateContainerKt.withState(viewModel, state -> state));
			// Uninitialized, Loading and Fail all count as not yet and are polled again. A Fail
			// therefore only surfaces as the timeout's "no value" error.
			if (value instanceof Success) {
				return value.invoke();
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no value: " + value);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Needed after a toggle: the old Success value satisfies await at once, so the loop repeats
	 * until the value equals expected. A field that never reaches Success fails inside await's own
	 * 10 s limit.
	 */
	private static <S extends MavericksState> void awaitTrue(MavericksViewModel<S> viewModel, Function<S, Async<Boolean>> field, boolean expected) {
		long end = System.currentTimeMillis() + 10_000;
		while (!Boolean.valueOf(expected).equals(await(viewModel, field))) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("still " + !expected);
			}
		}
	}

	@Test
	public void marketsViewModelGroupsCategoriesByMarketAndReadsTheInteractionFlag() {
		// Every method of this proxy returns the same subject, so any flag stream the view model
		// asks the settings for is hadFirstInteraction.
		LanguageSettingsRepository settings = (LanguageSettingsRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {LanguageSettingsRepository.class}, (proxy, method, args) -> hadFirstInteraction);
		CategoryListViewModel viewModel = new CategoryListViewModel(new MarketsState(), additiveGuide, settings);
		// Markets arrive in position order, each paired with its linked categories: First
		// (position 1) with Root.
		List<Pair<Market, List<Category>>> markets = await(viewModel, MarketsState::getMarket);
		assertEquals(2, markets.size());
		assertEquals("First", markets.get(0).getFirst().label);
		assertEquals(Arrays.asList(new Category(id(10), null, "Root", null)), markets.get(0).getSecond());
		assertEquals("Second", markets.get(1).getFirst().label);
		assertFalse(await(viewModel, MarketsState::getFirstInteraction));
		// The new value must reach the state of the existing view model, which shows the state
		// follows the stream rather than reading it once.
		hadFirstInteraction.onNext(true);
		awaitTrue(viewModel, MarketsState::getFirstInteraction, true);
	}

	@Test
	public void categoryProductsViewModelLoadsTheFiveRequestsAndTogglesTheFavorite() {
		// Opened on category 11 (Mid), which has a parent, two subcategories, one direct product
		// and one product in a subcategory.
		CategoryProductsViewModel viewModel = new CategoryProductsViewModel(new CategoryProductsState(id(11)), favorites,
				new CategoryRepositoryImpl(db.categoryDao(), db.productCategoryDao()));
		// The path runs root first, Root then Mid, and includes the opened category itself.
		List<Category> path = await(viewModel, CategoryProductsState::getParentCategories);
		assertEquals(Arrays.asList("Root", "Mid"), Arrays.asList(path.get(0).name, path.get(1).name));
		// Leaf A and Leaf B are Mid's two children.
		assertEquals(2, await(viewModel, CategoryProductsState::getSubCategories).size());
		// P-1 reaches this list through Leaf B, a child of Mid.
		assertEquals("P-1", await(viewModel, CategoryProductsState::getSubCategoryProducts).get(0).name);
		List<ExtendedProduct> products = await(viewModel, CategoryProductsState::getProducts);
		// P-2's direct link to Mid carries SECOND into its ExtendedProduct.
		assertEquals(SortOrder.SECOND, products.get(0).recommendation);
		// Mid is not a favorite at first. Each toggle flips the flag, and awaitTrue skips the
		// stale Success left by the previous value.
		assertFalse(await(viewModel, CategoryProductsState::getFavorite));
		viewModel.toggleFavorite();
		awaitTrue(viewModel, CategoryProductsState::getFavorite, true);
		viewModel.toggleFavorite();
		awaitTrue(viewModel, CategoryProductsState::getFavorite, false);
	}

	@Test
	public void familiesViewModelsListFamiliesWithProductsAndToggleTheFamily() {
		AdditivesViewModel families = new AdditivesViewModel(new AdditivesState(), additiveGuide);
		// Only Resins is expected, because Empty has no products.
		assertEquals(Arrays.asList(new Family(id(51), "Resins")), await(families, AdditivesState::getFamilies));

		AdditivesProductViewModel products = new AdditivesProductViewModel(new AdditivesProductState(id(51)), additiveGuide, favorites);
		// The title is the family's name, and the products are listed P-1 then P-2.
		assertEquals("Resins", await(products, AdditivesProductState::getTitle));
		assertEquals(Arrays.asList("P-1", "P-2"), Arrays.asList(await(products, AdditivesProductState::getProduct).get(0).name,
				await(products, AdditivesProductState::getProduct).get(1).name));
		assertFalse(await(products, AdditivesProductState::getFavorite));
		products.toggleFavorite(new FavoriteToggleHandler(products));
		awaitTrue(products, AdditivesProductState::getFavorite, true);
		// After one toggle the view model is expected to hold exactly one disposable.
		assertEquals(1, products.getDisposables().size());
	}

	@Test
	public void layoutsGiveTheBindingsTheirViews() {
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		// With attach set to true the root is added to parent, which the next assertion checks by
		// finding it as the parent's first child.
		FragmentMarketsBinding markets = (FragmentMarketsBinding) de.miritra.byk.additiveguide.markets.BindingInflater.INSTANCE
				.invoke(inflater, parent, true);
		assertSame(markets.getRoot(), parent.getChildAt(0));
		// UsecaseRecyclerProperty must return the very recycler the binding exposes, and the
		// scroll animation is expected to start hidden.
		assertSame(markets.usecaseRecylcer, UsecaseRecyclerProperty.INSTANCE.get(markets));
		assertEquals(View.GONE, markets.scrollLottieAnimation.getVisibility());
		FragmentAdditivesFamilyBinding families = (FragmentAdditivesFamilyBinding) de.miritra.byk.additiveguide.additives.BindingInflater.INSTANCE
				.invoke(inflater, null, false);
		assertSame(families.recyclerAdditivesFamily, de.miritra.byk.additiveguide.additives.RecyclerProperty.INSTANCE.get(families));

		// Each inflater must yield its own binding type with the named views present. The footer's
		// text view is looked up by its id in the root.
		assertNotNull(((BaseHeaderItemBinding) HeaderItemBindingInflater.INSTANCE.invoke(inflater, null, false)).textHeader);
		BaseMarketItemBinding cell = (BaseMarketItemBinding) MarketItemBindingInflater.INSTANCE.invoke(inflater, null, false);
		assertNotNull(cell.imageViewMarkt);
		assertNotNull(cell.textViewMarkt);
		assertNotNull(((BaseFooterItemBinding) FooterItemBindingInflater.INSTANCE.invoke(inflater, null, false)).rootView
				.findViewById(R.id.textFooter));
		CategoryHeaderItemBinding header = (CategoryHeaderItemBinding) CategoryHeaderItemBindingInflater.INSTANCE.invoke(inflater, null, false);
		assertNotNull(header.subCategories);
		BaseExtendedProductItemBinding card = (BaseExtendedProductItemBinding) ExtendedProductItemBindingInflater.INSTANCE
				.invoke(inflater, null, false);
		// The recommendation label's text comes from the layout and is expected to be New.
		assertEquals("New", card.textViewRecommendationNew.getText().toString());
		BaseItemBinding item = (BaseItemBinding) BaseItemBindingInflater.INSTANCE.invoke(inflater, null, false);
		assertEquals(View.GONE, item.newBadge.getVisibility());
		// assertSame on the class requires exactly BaseItemBinding, not a subclass.
		assertSame(BaseItemBinding.class, familyCell(inflater).getClass());
		BaseProductItemBinding product = (BaseProductItemBinding) BaseProductItemInflater.INSTANCE.invoke(inflater, null, false);
		assertNotNull(product.textViewProductDescription);
	}

	/** The families' cell, inflated by the additives' own inflater of base_item. */
	private static Object familyCell(LayoutInflater inflater) {
		return additives.list.BaseItemBindingInflater.INSTANCE.invoke(inflater, null, false);
	}

	@Test
	public void categoryPathLinksTheRootAndEachCategory() {
		List<UUID> opened = new ArrayList<>();
		boolean[] toRoot = new boolean[1];
		// The call takes the categories in order, a root label, a callback for a category id and a
		// callback for the root. Its text joins the label and the names with " > ".
		CharSequence path = androidx.activity.p_2.f(Arrays.asList(new Category(id(10), null, "Root", null),
				new Category(id(11), id(10), "Mid", null)), "Markets", categoryId -> {
					opened.add(categoryId);
					return kotlin.Unit.INSTANCE;
				}, () -> {
					toRoot[0] = true;
					return kotlin.Unit.INSTANCE;
				});
		assertEquals("Markets > Root > Mid", path.toString());
		// One clickable span per segment: index 0 covers the root label, 1 covers Root and 2
		// covers Mid.
		ClickableSpan[] links = ((Spanned) path).getSpans(0, path.length(), ClickableSpan.class);
		assertEquals(3, links.length);
		assertEquals("Root", path.subSequence(((Spanned) path).getSpanStart(links[1]), ((Spanned) path).getSpanEnd(links[1])).toString());
		TextView view = new TextView(RuntimeEnvironment.getApplication());
		// Clicking Mid's span passes Mid's id. Clicking the first span calls the root callback and
		// adds no id.
		links[2].onClick(view);
		links[0].onClick(view);
		assertEquals(Arrays.asList(id(11)), opened);
		assertTrue(toRoot[0]);
		// Without callbacks (the favorites list) the path is plain text.
		CharSequence plain = androidx.activity.p_2.f(Arrays.asList(new Category(id(10), null, "Root", null)), null, null, null);
		assertEquals("Root", plain.toString());
		// A null label drops the root segment, so only the category names remain.
		assertFalse(plain instanceof Spanned && ((Spanned) plain).getSpans(0, plain.length(), ClickableSpan.class).length > 0);
	}

	@Test
	public void directionsCarryTheirActionAndTheMavericksArgument() {
		// Each direction is built with the UUID that it must later return as its argument.
		NavDirections[] directions = {new MarketsToCategoryProductsArgs(id(1)), new ActionCategoryProductsListFragmentSelf(id(2)),
				new ActionGlobalProductPageFragment(id(3)), new ActionAdditivesFamilyFragmentToAdditivesProductFragment(id(4))};
		int[] actions = {R.id.action_marketsFragment_to_categoryProductsListFragment, R.id.action_categoryProductsListFragment_self,
				R.id.action_global_productPageFragment, R.id.action_additivesFamilyFragment_to_additivesProductFragment};
		for (int i = 0; i < directions.length; i++) {
			assertEquals(actions[i], directions[i].getActionId());
			// The i-th direction holds id(i + 1) under mavericks:arg, the key under which
			// Mavericks reads a fragment's argument.
			assertEquals(id(i + 1), directions[i].getArguments().getSerializable("mavericks:arg"));
		}
	}

	@Test
	public void theListTaskScrollsBackToTheFirstRow() {
		RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
		// This layout manager only records the requested position, and -1 means no scroll was
		// asked for. toString exposes the position, so the test can read it back through
		// getLayoutManager().
		list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
			int scrolledTo = -1;

			@Override
			public void scrollToPosition(int position) {
				scrolledTo = position;
			}

			@Override
			public String toString() {
				return String.valueOf(scrolledTo);
			}
		});
		// The task is built from an int and the list, and running it must request position 0.
		new androidx.appcompat.widget.h1_2(8, list).run();
		assertEquals("0", list.getLayoutManager().toString());
	}
}
