/*
 * Builds a small catalogue in an in-memory Room database, wires the two markets view models to it
 * through ScreenHarness factories, and drives MarketsFragment and CategoryProductsListFragment
 * under Robolectric. fill runs before every test and close after, so each test starts from the
 * same fresh data: two markets, a category tree under "Additives for coatings", and five products
 * tied to categories with sort orders. A BehaviorSubject answers the first-interaction setting, so
 * a test can flip it while the screen runs. Navigation goes through a harness NavController whose
 * actions lead to the destination ids CATEGORY and PRODUCT_PAGE, and the tests read the current
 * destination and its "mavericks:arg".
 */
package de.miritra.byk.additiveguide.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.ScreenHarness.layOut;
import static testing.ScreenHarness.waitUntil;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import additives.list.AdditiveGuideRepository;

import app.favorites.FavoritesDao;
import app.favorites.FavoritesRepositoryImpl;
import app.markets.CategoryDaoImpl;
import app.markets.CategoryItemDiffCallback;
import app.markets.CategoryListViewModel;
import app.markets.CategoryProductsState;
import app.markets.CategoryProductsViewModel;
import app.markets.CategoryRepositoryImpl;
import app.markets.MarketsListAdapter;
import app.markets.MarketsState;
import app.markets.MarketsToCategoryProductsArgs;
import app.markets.ProductCategoryDaoImpl;
import app.markets.SortOrder;
import app.settings.LanguageSettingsRepository;
import app.sync3.ModelRepository;
import app.viewholder.BindingViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.databinding.BaseExtendedProductItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseHeaderItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseMarketItemBinding;
import de.miritra.byk.additiveguide.databinding.CategoryHeaderItemBinding;
import de.miritra.byk.additiveguide.databinding.FragmentMarketsBinding;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.ScreenHarness;

/**
 * The markets tab shows each market's header and its categories three to a row, a
 * footer last, and the scroll hint while the user has not interacted; a category opens its products
 * list, which shows the clickable path, the product count, the subcategory dropdown, the products
 * and the recommendations, has the category's name as title, opens products and toggles the
 * category as favorite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenHarness.App.class)
public class MarketsScreensTest {

	/**
	 * Destination ids handed to ScreenHarness.navController as the targets of the actions under
	 * test; the tests compare the current destination against them after a click.
	 */
	private static final int CATEGORY = 2, PRODUCT_PAGE = 3;

	/**
	 * Gives small, repeatable ids: id(10) is new UUID(0, 10), so rows can refer to each other by
	 * plain numbers.
	 */
	private static UUID id(int n) {
		return new UUID(0, n);
	}

	private AppDatabase db;
	/**
	 * Starts false so the scroll hint is shown; the first test pushes true through it to hide the
	 * hint.
	 */
	private final BehaviorSubject<Boolean> hadFirstInteraction = BehaviorSubject.createDefault(false);
	/**
	 * A real PNG on disk so the image of category 10 can load; close deletes it.
	 */
	private File image;

	@Before
	public void fill() throws Exception {
		// allowMainThreadQueries lets the DAO calls below run on the test thread without Room
		// rejecting them.
		db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
		image = File.createTempFile("category", ".png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// An 8x8 bitmap compressed as PNG gives a decodable file for the category image.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The tree: 10 is a root with child 11, whose children are 12 and 13; 14 is a second root.
		// Only 10 has an image.
		new CategoryDaoImpl(db).replaceModels(Arrays.asList(new Category(id(10), null, "Additives for coatings", image.getAbsolutePath()),
				new Category(id(11), id(10), "Wetting", null), new Category(id(12), id(11), "Pigment wetting", null),
				new Category(id(13), id(11), "Substrate wetting", null), new Category(id(14), null, "Plastics additives", null)));
		// Coatings is given 1 and Plastics 2; the first test expects Coatings to be listed first.
		db.marketDao().replaceModels(Arrays.asList(new Market(id(31), "Plastics", 2), new Market(id(32), "Coatings", 1)));
		// Coatings gets categories 10 and 14 and Plastics gets 14 only, which yields the two cells
		// plus one cell counted in the first test.
		db.marketCategoryDao().replaceModels(Arrays.asList(new MarketCategory(id(41), id(32), id(10)),
				new MarketCategory(id(42), id(32), id(14)), new MarketCategory(id(43), id(31), id(14))));
		// Products 1 and 4 are new, so their rows show the new badge.
		db.productDao().replaceModels(Arrays.asList(product(1, "BYK-100", true), product(2, "BYK-200", false),
				product(3, "BYK-300", false), product(4, "BYK-400", true), product(5, "BYK-500", false)));
		// Products 1 and 2 hang on the subcategories 12 and 13; products 3, 4 and 5 hang directly
		// on 11 with FIRST, SECOND and NONE, which the third test reads as the recommendations
		// "First choice", "Second choice" and no label.
		new ProductCategoryDaoImpl(db).replaceModels(Arrays.asList(new ProductCategory(id(21), id(1), id(12), SortOrder.FIRST),
				new ProductCategory(id(22), id(2), id(13), SortOrder.NONE), new ProductCategory(id(23), id(3), id(11), SortOrder.FIRST),
				new ProductCategory(id(24), id(4), id(11), SortOrder.SECOND), new ProductCategory(id(25), id(5), id(11), SortOrder.NONE)));

		// A dynamic proxy whose every call returns null, only there to satisfy the
		// AdditiveGuideRepository constructor.
		ModelRepository noModels = (ModelRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ModelRepository.class}, (proxy, method, args) -> null);
		AdditiveGuideRepository additives = new AdditiveGuideRepository(db.familyDao(), db.productDao(), db.marketDao(),
				db.marketCategoryDao(), noModels);
		// Only observeFirstInteraction is answered; any other method throws
		// UnsupportedOperationException with its name, so an unexpected use of the settings fails
		// the test visibly.
		LanguageSettingsRepository settings = (LanguageSettingsRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {LanguageSettingsRepository.class}, (proxy, method, args) -> {
					if (method.getName().equals("observeFirstInteraction")) {
						return hadFirstInteraction;
					}
					throw new UnsupportedOperationException(method.getName());
				});
		FavoritesRepositoryImpl favorites = new FavoritesRepositoryImpl(db.productDao(), db.categoryDao(), db.documentRepository(),
				db.productCategoryDao(), db.familyDao(), db.favoritesRepository());
		CategoryRepositoryImpl categories = new CategoryRepositoryImpl(db.categoryDao(), db.productCategoryDao());
		// Registers how the harness builds each view model from its initial state, so the
		// fragments' view models read this database and this settings proxy.
		ScreenHarness.<CategoryListViewModel, MarketsState>factory(CategoryListViewModel.class,
				state -> new CategoryListViewModel(state, additives, settings));
		ScreenHarness.<CategoryProductsViewModel, CategoryProductsState>factory(CategoryProductsViewModel.class,
				state -> new CategoryProductsViewModel(state, favorites, categories));
	}

	private static Product product(int n, String name, boolean isNew) {
		// All products share the same fixed fields; only the id, the name, the "About "
		// description and the new flag vary.
		return new Product(id(n), name, null, "d", "About " + name, "g", 12, isNew, null);
	}

	@After
	public void close() {
		// Closing the database and deleting the image after each test keeps in-memory databases
		// and temp files from piling up.
		db.close();
		image.delete();
	}

	@Test
	public void marketsWithTheirCategoriesInThreeColumnsAFooterAndTheScrollHint() {
		// Maps the markets-to-category action to CATEGORY, so clicking a category cell lands
		// there.
		NavController nav = ScreenHarness.navController(RuntimeEnvironment.getApplication(), R.id.marketsFragment,
				R.id.action_marketsFragment_to_categoryProductsListFragment, CATEGORY);
		MarketsFragment fragment = new MarketsFragment();
		ScreenHarness.start(fragment, nav);
		// Listens before the first state arrives (Robolectric plays an endless animation twice only).
		LottieAnimationView hint = ((FragmentMarketsBinding) fragment.binding).scrollLottieAnimation;
		// A one-element array, because the anonymous listener may only capture effectively final
		// locals but must still set the flag.
		boolean[] played = new boolean[1];
		hint.addAnimatorListener(new android.animation.AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(android.animation.Animator animation) {
				played[0] = true;
			}
		});
		// Six items: the Coatings header, its two category cells, the Plastics header, its one
		// cell and the footer.
		waitUntil(() -> fragment.adapter.getItemCount() == 6);
		RecyclerView list = fragment.recyclerView;
		GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
		assertEquals(3, grid.getSpanCount());
		// Headers and the footer take all three spans and category cells one each, so every market
		// starts on a new row.
		int[] spans = new int[6];
		for (int i = 0; i < 6; i++) {
			spans[i] = grid.getSpanSizeLookup().getSpanSize(i);
		}
		// Coatings (position 1): two categories; Plastics: one; then the footer.
		assertEquals("[3, 1, 1, 3, 1, 3]", Arrays.toString(spans));
		// layOut measures and lays out the list so view holders exist for
		// findViewHolderForAdapterPosition.
		layOut(list);
		assertEquals("Coatings", ((BaseHeaderItemBinding) holder(list, 0).binding).textHeader.getText().toString());
		BaseMarketItemBinding coatings = (BaseMarketItemBinding) holder(list, 1).binding;
		assertEquals("Additives for coatings", coatings.textViewMarkt.getText().toString());
		assertEquals("Plastics additives", ((BaseMarketItemBinding) holder(list, 2).binding).textViewMarkt.getText().toString());
		assertEquals("Plastics", ((BaseHeaderItemBinding) holder(list, 3).binding).textHeader.getText().toString());
		// The image loads asynchronously, so the test waits for the drawable instead of asserting
		// it at once.
		waitUntil(() -> coatings.imageViewMarkt.getDrawable() != null);

		// The hint plays while had_first_interaction is false, and goes once it is true.
		waitUntil(() -> hint.getVisibility() == View.VISIBLE);
		// played is set by the listener registered above once the hint's animation starts.
		waitUntil(() -> played[0]);
		// Pushing true through the subject the settings proxy returns makes the fragment hide the
		// hint.
		hadFirstInteraction.onNext(true);
		waitUntil(() -> hint.getVisibility() == View.GONE);
		// A gone hint must also have its animation stopped, not just be hidden.
		assertFalse(hint.isAnimating());

		// Clicking the Coatings cell navigates to CATEGORY with category id(10) stored under
		// "mavericks:arg".
		coatings.getRoot().performClick();
		assertEquals(CATEGORY, nav.getCurrentDestination().getId());
		assertEquals(id(10), nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
	}

	@Test
	public void aMarketRowAndACategoryCellAreNotTheSameItem() {
		// areItemsTheSame distinguishes item kinds as well as ids: a market and a category that
		// share id(1) differ, the FooterItem singleton matches itself, and a footer differs from a
		// market.
		CategoryItemDiffCallback diff = new CategoryItemDiffCallback();
		MarketsListAdapter.Item market = new MarketsListAdapter.Item.MarketItem(new Market(id(1), "Coatings", 1));
		MarketsListAdapter.Item category = new MarketsListAdapter.Item.CategoryItem(new Category(id(1), null, "Coatings", null));
		assertFalse(diff.areItemsTheSame(market, category));
		assertTrue(diff.areItemsTheSame(MarketsListAdapter.Item.FooterItem.INSTANCE, MarketsListAdapter.Item.FooterItem.INSTANCE));
		assertFalse(diff.areItemsTheSame(market, MarketsListAdapter.Item.FooterItem.INSTANCE));
	}

	@Test
	public void categoryProductsWithPathDropdownRecommendationsTitleAndFavorite() {
		// This graph also maps the self action, from one category to another, to CATEGORY and the
		// global product-page action to PRODUCT_PAGE.
		NavController nav = ScreenHarness.navController(RuntimeEnvironment.getApplication(), R.id.marketsFragment,
				R.id.action_marketsFragment_to_categoryProductsListFragment, CATEGORY,
				R.id.action_categoryProductsListFragment_self, CATEGORY, R.id.action_global_productPageFragment, PRODUCT_PAGE);
		// Navigating first puts id(11) on the back stack; the fragment then gets those same
		// arguments, as navigation would hand them over.
		nav.navigate(new MarketsToCategoryProductsArgs(id(11)));
		CategoryProductsListFragment fragment = new CategoryProductsListFragment();
		fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
		ScreenHarness.Host host = ScreenHarness.start(fragment, nav);
		// Six items: the header, the subcategory products BYK-100 and BYK-200, then the three
		// recommendations BYK-300 to BYK-500.
		waitUntil(() -> fragment.adapter != null && fragment.adapter.getItemCount() == 6);
		// The title is null until the state arrives, and contentEquals would throw on null, so
		// null is compared as "".
		waitUntil(() -> "Wetting".contentEquals(host.getSupportActionBar().getTitle() == null ? "" : host.getSupportActionBar().getTitle()));
		RecyclerView list = fragment.recyclerView;
		GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
		// Two columns: the header spans both, and each product or recommendation takes one.
		assertEquals(2, grid.getSpanCount());
		assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
		assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
		assertEquals(1, grid.getSpanSizeLookup().getSpanSize(5));
		layOut(list);
		waitUntil(() -> true);

		// The header: the path, the count and the dropdown with the placeholder first.
		CategoryHeaderItemBinding header = (CategoryHeaderItemBinding) holder(list, 0).binding;
		// The path begins with the markets entry, then the ancestors down to the category itself;
		// the count covers the two subcategory products, not the three recommendations.
		assertEquals("Markets > Additives for coatings > Wetting", header.parentCategories.getText().toString());
		assertEquals("2 Products", header.productCountTV.getText().toString());
		assertEquals(View.VISIBLE, header.subCategories.getVisibility());
		// Three entries: the placeholder at position 0, then the two children of category 11.
		assertEquals(3, header.subCategories.getAdapter().getCount());
		assertEquals("Choose a subcategory", header.subCategories.getAdapter().getItem(0));
		assertEquals("Pigment wetting", header.subCategories.getAdapter().getItem(1));
		assertEquals("Substrate wetting", header.subCategories.getAdapter().getItem(2));
		// The placeholder is selected initially and the back stack still shows id(11), so binding
		// the dropdown did not navigate.
		assertEquals(0, header.subCategories.getSelectedItemPosition());
		assertEquals(CATEGORY, nav.getCurrentDestination().getId());
		assertEquals(id(11), nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));

		// The products of the subcategories, then the recommendations of the category itself.
		assertEquals("BYK-100", ((BaseItemBinding) holder(list, 1).binding).title.getText().toString());
		// BYK-100 was created with isNew true and BYK-200 with false.
		assertEquals(View.VISIBLE, ((BaseItemBinding) holder(list, 1).binding).newBadge.getVisibility());
		assertEquals("BYK-200", ((BaseItemBinding) holder(list, 2).binding).title.getText().toString());
		assertEquals(View.GONE, ((BaseItemBinding) holder(list, 2).binding).newBadge.getVisibility());
		BaseExtendedProductItemBinding first = (BaseExtendedProductItemBinding) holder(list, 3).binding;
		BaseExtendedProductItemBinding second = (BaseExtendedProductItemBinding) holder(list, 4).binding;
		BaseExtendedProductItemBinding none = (BaseExtendedProductItemBinding) holder(list, 5).binding;
		assertEquals("BYK-300", first.textViewRecommendationName.getText().toString());
		assertEquals("About BYK-300", first.textViewRecommendationContent.getText().toString());
		// FIRST maps to "First choice" in white, SECOND to "Second choice" in R.color.secondary,
		// and NONE hides the label.
		assertEquals("First choice", first.textViewRecommendationType.getText().toString());
		assertEquals(Color.WHITE, first.textViewRecommendationType.getCurrentTextColor());
		assertEquals("BYK-400", second.textViewRecommendationName.getText().toString());
		assertEquals("Second choice", second.textViewRecommendationType.getText().toString());
		assertEquals(ContextCompat.getColor(host, R.color.secondary), second.textViewRecommendationType.getCurrentTextColor());
		// BYK-400 was created as new, so the recommendation shows its new marker.
		assertEquals(View.VISIBLE, second.textViewRecommendationNew.getVisibility());
		assertEquals("BYK-500", none.textViewRecommendationName.getText().toString());
		assertEquals(View.GONE, none.textViewRecommendationType.getVisibility());
		// That holder, recycled for a first choice, shows the label again.
		((app.markets.CategoryProductsListAdapter) list.getAdapter()).onBindViewHolder(holder(list, 5), 3);
		assertEquals(View.VISIBLE, none.textViewRecommendationType.getVisibility());

		// The favorite item adds the category with a snackbar whose undo removes it again.
		MenuBuilder menu = new MenuBuilder(host);
		// onCreateMenu reads the current favorite state, so the menu is rebuilt after each toggle
		// to see the changed icon.
		fragment.onCreateMenu(menu, host.getMenuInflater());
		assertTrue(menu.findItem(R.id.favorite).isVisible());
		assertEquals(R.drawable.ic_favorite_hollow, org.robolectric.Shadows.shadowOf(menu.findItem(R.id.favorite).getIcon()).getCreatedFromResId());
		// Selecting the item adds id(11); FavoritesDao confirms that it reached the database, not
		// only the fragment state.
		fragment.onMenuItemSelected(menu.findItem(R.id.favorite));
		waitUntil(() -> fragment.isFavorite());
		assertTrue((Boolean) new FavoritesDao(db).isFavorite(id(11)).blockingFirst());
		menu = new MenuBuilder(host);
		fragment.onCreateMenu(menu, host.getMenuInflater());
		assertEquals(R.drawable.ic_favorite_filled, org.robolectric.Shadows.shadowOf(menu.findItem(R.id.favorite).getIcon()).getCreatedFromResId());
		// The snackbar lives in the window's decor view, and its view ids come from the Material
		// library.
		TextView message = host.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
		assertNotNull(message);
		assertEquals("Added to your favorites", message.getText().toString());
		TextView undo = host.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
		assertEquals("Undo", undo.getText().toString());
		// Undo removes the favorite again, checked both through the fragment and the database.
		undo.performClick();
		waitUntil(() -> !fragment.isFavorite());
		assertFalse((Boolean) new FavoritesDao(db).isFavorite(id(11)).blockingFirst());

		// A product opens its page, a recommendation too.
		holder(list, 1).itemView.performClick();
		assertEquals(PRODUCT_PAGE, nav.getCurrentDestination().getId());
		assertEquals(id(1), nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
		nav.popBackStack();
		first.getRoot().performClick();
		assertEquals(id(3), nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
		nav.popBackStack();

		// The dropdown opens the chosen subcategory.
		header.subCategories.setSelection(2);
		waitUntil(() -> nav.getCurrentBackStackEntry().getArguments() != null
				&& id(13).equals(nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg")));
		nav.popBackStack();

		// The path: a category opens that category, the first part goes back to the markets.
		ClickableSpan[] links = ((Spanned) header.parentCategories.getText()).getSpans(0, header.parentCategories.length(), ClickableSpan.class);
		assertEquals(3, links.length);
		// The middle part opens category id(10); the first part then leads back to the markets
		// destination.
		links[1].onClick(header.parentCategories);
		assertEquals(id(10), nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
		links[0].onClick(header.parentCategories);
		assertEquals(R.id.marketsFragment, nav.getCurrentDestination().getId());
	}

	/**
	 * The cast holds because this adapter's holders are BindingViewHolder instances; a position
	 * that is not laid out yields null.
	 */
	private static BindingViewHolder<?> holder(RecyclerView list, int position) {
		return (BindingViewHolder<?>) list.findViewHolderForAdapterPosition(position);
	}
}
