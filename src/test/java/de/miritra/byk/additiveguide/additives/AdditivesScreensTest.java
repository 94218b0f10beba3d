/*
 * Drives the additives family and product screens on an in-memory Room database. fill inserts
 * three families, one without products, and three products, two of them in one family. It then
 * builds the repositories over the DAOs and registers view-model factories with ScreenHarness, so
 * the fragments get view models backed by this data. Each test builds a NavController over two
 * destinations joined by one action and starts a fragment with it. It waits for the adapter to
 * fill, lays the list out, and then checks rows, title, favorite menu and the navigation a click
 * triggers.
 */
package de.miritra.byk.additiveguide.additives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.ScreenHarness.layOut;
import static testing.ScreenHarness.waitUntil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import additives.list.AdditiveGuideRepository;
import additives.list.AdditivesProductState;
import additives.list.AdditivesProductViewModel;
import additives.list.AdditivesState;
import additives.list.AdditivesViewModel;

import app.favorites.FavoritesDao;
import app.favorites.FavoritesRepositoryImpl;
import app.sync3.ModelRepository;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseProductItemBinding;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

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

import app.viewholder.BindingViewHolder;
import testing.ScreenHarness;

/**
 * The additives tab lists the families that have products, two to a row, and a family
 * opens its products; a family's screen lists its products with the family's name as title, opens a
 * product's page, and its favorite item toggles the family as favorite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenHarness.App.class)
public class AdditivesScreensTest {

	/**
	 * Destination ids given to ScreenHarness.navController and compared with the current
	 * destination after a click.
	 */
	private static final int FAMILIES = 1, PRODUCTS = 2, PRODUCT_PAGE = 3;

	private AppDatabase db;
	private final Family binders = new Family(new UUID(1, 1), "Binders");
	/**
	 * A family without products, which the families list leaves out.
	 */
	private final Family empty = new Family(new UUID(1, 2), "Empty");
	private final Family resins = new Family(new UUID(1, 3), "Resins");

	@Before
	public void fill() {
		db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
		db.familyDao().replaceModels(Arrays.asList(resins, empty, binders));
		db.productDao().replaceModels(Arrays.asList(
				new Product(new UUID(2, 1), "BYK-R 2", null, "d", "Resin helper", "g", 12, true, resins.id),
				new Product(new UUID(2, 2), "BYK-B 1", null, "d", "Binder helper", "g", 12, false, binders.id),
				new Product(new UUID(2, 3), "BYK-R 1", null, "d", "Older resin helper", "g", 12, false, resins.id)));
		// Every method of this proxy returns null; it is the ModelRepository handed to
		// AdditiveGuideRepository, and these screens work without any data from it.
		ModelRepository noModels = (ModelRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ModelRepository.class}, (proxy, method, args) -> null);
		AdditiveGuideRepository additives = new AdditiveGuideRepository(db.familyDao(), db.productDao(), db.marketDao(),
				db.marketCategoryDao(), noModels);
		FavoritesRepositoryImpl favorites = new FavoritesRepositoryImpl(db.productDao(), db.categoryDao(), db.documentRepository(),
				db.productCategoryDao(), db.familyDao(), db.favoritesRepository());
		// Tells ScreenHarness how to build each view model from its initial state, so the
		// fragments receive repositories over this database.
		ScreenHarness.<AdditivesViewModel, AdditivesState>factory(AdditivesViewModel.class, state -> new AdditivesViewModel(state, additives));
		ScreenHarness.<AdditivesProductViewModel, AdditivesProductState>factory(AdditivesProductViewModel.class,
				state -> new AdditivesProductViewModel(state, additives, favorites));
	}

	@After
	public void close() {
		db.close();
	}

	@Test
	public void familiesWithProductsInTwoColumnsOpenTheirProducts() {
		// The graph starts on FAMILIES, and its one action leads to PRODUCTS.
		NavController nav = ScreenHarness.navController(RuntimeEnvironment.getApplication(), FAMILIES,
				R.id.action_additivesFamilyFragment_to_additivesProductFragment, PRODUCTS);
		AdditivesFamilyFragment fragment = new AdditivesFamilyFragment();
		ScreenHarness.start(fragment, nav);
		RecyclerView list = fragment.recyclerView;
		// Loading is asynchronous; the count reaches 2 because the empty family is not listed.
		waitUntil(() -> fragment.adapter.getItemCount() == 2);
		assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
		layOut(list);
		BaseItemBinding first = (BaseItemBinding) ((BindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).binding;
		BaseItemBinding second = (BaseItemBinding) ((BindingViewHolder<?>) list.findViewHolderForAdapterPosition(1)).binding;
		assertEquals("Binders", first.title.getText().toString());
		assertEquals("Resins", second.title.getText().toString());
		// Two cells side by side in one row.
		assertEquals(first.getRoot().getTop(), second.getRoot().getTop());
		assertTrue(second.getRoot().getLeft() > first.getRoot().getLeft());

		// Clicking the Resins cell navigates and passes the family's id as the fragment argument
		// under mavericks:arg.
		second.getRoot().performClick();
		assertEquals(PRODUCTS, nav.getCurrentDestination().getId());
		assertEquals(resins.id, nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
	}

	@Test
	public void familyProductsWithTitleOpenAProductAndToggleTheFamilyAsFavorite() {
		NavController nav = ScreenHarness.navController(RuntimeEnvironment.getApplication(), PRODUCTS,
				R.id.action_global_productPageFragment, PRODUCT_PAGE);
		AdditivesProductFragment fragment = new AdditivesProductFragment();
		Bundle args = new Bundle();
		// The same argument key the families screen sets, so this fragment opens the Resins
		// family.
		args.putSerializable("mavericks:arg", resins.id);
		fragment.setArguments(args);
		ScreenHarness.Host host = ScreenHarness.start(fragment, nav);
		waitUntil(() -> fragment.adapter.getItemCount() == 2);
		// The title is set only after the family loads and may be null before, so the wait treats
		// null as empty.
		waitUntil(() -> "Resins".contentEquals(host.getSupportActionBar().getTitle() == null ? "" : host.getSupportActionBar().getTitle()));
		RecyclerView list = fragment.binding.recyclerAdditivesProduct;
		assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
		layOut(list);
		BaseProductItemBinding first = (BaseProductItemBinding) ((BindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).binding;
		BaseProductItemBinding second = (BaseProductItemBinding) ((BindingViewHolder<?>) list.findViewHolderForAdapterPosition(1)).binding;
		assertEquals("BYK-R 1", first.textViewProductTitle.getText().toString());
		assertEquals("Older resin helper", first.textViewProductDescription.getText().toString());
		// A product not marked new hides its label, while the new one shows it with the text New.
		assertEquals(View.GONE, first.textViewRecommendationNew.getVisibility());
		assertEquals("BYK-R 2", second.textViewProductTitle.getText().toString());
		assertEquals(View.VISIBLE, second.textViewRecommendationNew.getVisibility());
		assertEquals("New", second.textViewRecommendationNew.getText().toString());

		// Not a favorite yet: the hollow star; the item adds the family, and the icon follows.
		MenuBuilder menu = new MenuBuilder(host);
		fragment.onCreateMenu(menu, host.getMenuInflater());
		assertEquals(R.drawable.ic_favorite_hollow, org.robolectric.Shadows.shadowOf(menu.findItem(R.id.favorite).getIcon()).getCreatedFromResId());
		// Selecting the item toggles the family asynchronously, so the test waits for the
		// fragment's state before checking the stored favorite.
		fragment.onMenuItemSelected(menu.findItem(R.id.favorite));
		waitUntil(() -> fragment.getFavoriteChecked());
		assertTrue((Boolean) new FavoritesDao(db).isFavorite(resins.id).blockingFirst());
		menu = new MenuBuilder(host);
		fragment.onCreateMenu(menu, host.getMenuInflater());
		assertEquals(R.drawable.ic_favorite_filled, org.robolectric.Shadows.shadowOf(menu.findItem(R.id.favorite).getIcon()).getCreatedFromResId());
		// And removes it again.
		fragment.onMenuItemSelected(menu.findItem(R.id.favorite));
		waitUntil(() -> !fragment.getFavoriteChecked());
		assertFalse((Boolean) new FavoritesDao(db).isFavorite(resins.id).blockingFirst());

		// The first row opens the product page with that product's id as its argument.
		first.getRoot().performClick();
		assertEquals(PRODUCT_PAGE, nav.getCurrentDestination().getId());
		assertEquals(new UUID(2, 3), nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
	}
}
