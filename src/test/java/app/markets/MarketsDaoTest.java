/*
 * Runs the markets DAOs and CategoryRepositoryImpl on a fresh in-memory AppDatabase for each test.
 * open seeds the database with one favorite row, a three-level category tree, three products and
 * four product-category links, and close releases it. The tests read each observable query once
 * with blockingFirst and check ordering, joined categories, parent chains, favorites and the
 * repository's views. They also check deletes, clears and resetSync.
 */
package app.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;
import de.miritra.byk.additiveguide.markets.MarketCategory;
import de.miritra.byk.additiveguide.markets.ProductCategory;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The markets DAOs and CategoryRepositoryImpl against an in-memory database with the app's tables. */
@RunWith(RobolectricTestRunner.class)
public class MarketsDaoTest {

	private AppDatabase db;

	/**
	 * Builds a fixed UUID from a small number, so the same n gives an equal id in the seeding, the
	 * queries and the assertions.
	 */
	private static UUID id(int n) {
		return new UUID(0, n);
	}

	private static Product product(int n, String name) {
		return new Product(id(n), name, null, "d", null, "g", 12, false, null);
	}

	@Before
	public void open() {
		// allowMainThreadQueries lets the blocking DAO calls run on the test thread, which Room
		// refuses by default.
		db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
		// This row marks category 11 (Mid) as the favorite that observeFavorites and
		// observeFavoriteProducts are checked against.
		db.h().getWritableDatabase().execSQL("INSERT INTO Favorite (id) VALUES ('" + id(11) + "')");
		// Categories: 10 (root) > 11 > 12; products 1 in 11, 2 in 12, 3 in 10.
		new CategoryDaoImpl(db).replaceModels(Arrays.asList(new Category(id(10), null, "Root", null),
				new Category(id(11), id(10), "Mid", "m.png"), new Category(id(12), id(11), "Leaf", null)));
		// The names are chosen so that name order (A-2, B-1, C-3) differs from id order. Products
		// 1 and 2 are both in Mid's list of products.
		db.h().getWritableDatabase().execSQL("INSERT INTO Product (id, name, description, productGroup, shelfLife, new) VALUES ('" + id(1) + "', 'B-1', 'd', 'g', 12, 1), ('" + id(2) + "', 'A-2', 'd', 'g', 6, 0), ('" + id(3) + "', 'C-3', 'd', 'g', 6, 0)");
		// Product 2 is linked twice, to 12 and to 11, both with FIRST. Link 24 is the one deleted
		// in productCategoriesAndRepository.
		new ProductCategoryDaoImpl(db).replaceModels(Arrays.asList(new ProductCategory(id(21), id(1), id(11), SortOrder.NONE),
				new ProductCategory(id(22), id(2), id(12), SortOrder.FIRST), new ProductCategory(id(23), id(3), id(10), SortOrder.SECOND),
				new ProductCategory(id(24), id(2), id(11), SortOrder.FIRST)));
	}

	@After
	public void close() {
		db.close();
	}

	@Test
	public void marketsAndMarketCategories() {
		MarketDaoImpl markets = new MarketDaoImpl(db);
		// The markets are inserted out of position order, and one has a null position. The read
		// below expects null first, then 1, then 2.
		markets.replaceModels(Arrays.asList(new Market(id(31), "Two", 2), new Market(id(32), "None", null), new Market(id(33), "One", 1)));
		List<Market> all = (List<Market>) markets.observeAll().blockingFirst();
		assertEquals(Arrays.asList(null, 1, 2), Arrays.asList(all.get(0).position, all.get(1).position, all.get(2).position));
		// Deleting by uuid removes only the listed market, so two remain.
		markets.deleteByUuids(Arrays.asList(id(32)));
		assertEquals(2, ((List<?>) markets.observeAll().blockingFirst()).size());

		MarketCategoryDaoImpl links = new MarketCategoryDaoImpl(db);
		// Both links belong to market 31. Each item carries its joined Category, expected with
		// Leaf before Root.
		links.replaceModels(Arrays.asList(new MarketCategory(id(41), id(31), id(12)), new MarketCategory(id(42), id(31), id(10))));
		List<MarketCategoryItem> items = (List<MarketCategoryItem>) links.observeAll().blockingFirst();
		assertEquals("Leaf", items.get(0).category.name);
		// The whole Category is compared, so parent, name and the null image must survive the join
		// unchanged.
		assertEquals(new Category(id(10), null, "Root", null), items.get(1).category);
		links.clear();
		assertTrue(((List<?>) links.observeAll().blockingFirst()).isEmpty());
	}

	@Test
	public void categoryQueries() {
		CategoryDaoImpl categories = new CategoryDaoImpl(db);
		// The chain starts at the given category and climbs to the root: starting from 12 it gives
		// Leaf, Mid, Root.
		List<Category> chain = (List<Category>) categories.observeParentChain(id(12)).blockingFirst();
		assertEquals(Arrays.asList("Leaf", "Mid", "Root"), Arrays.asList(chain.get(0).name, chain.get(1).name, chain.get(2).name));
		// Only direct children come back: Mid for 10, without its grandchild Leaf.
		assertEquals(Arrays.asList(new Category(id(11), id(10), "Mid", "m.png")), categories.observeChildren(id(10)).blockingFirst());
		// For root 10 the first two products are A-2 then B-1, and A-2 is listed once although it
		// has two links. The repository test below counts two products for 10, so C-3, linked
		// straight to 10, is not among them.
		List<Product> products = (List<Product>) categories.observeProducts(id(10)).blockingFirst();
		assertEquals(Arrays.asList("A-2", "B-1"), Arrays.asList(products.get(0).name, products.get(1).name));
		// Expected in this order: Mid with 2 and true, then Root with 0 and false. Leaf does not
		// appear.
		List<RawFavoriteCategory> favorites = (List<RawFavoriteCategory>) categories.observeFavorites().blockingFirst();
		assertEquals(Arrays.asList(new RawFavoriteCategory(id(11), id(10), "Mid", 2, true), new RawFavoriteCategory(id(10), null, "Root", 0, false)), favorites);
	}

	@Test
	public void productCategoriesAndRepository() {
		ProductCategoryDaoImpl productCategories = new ProductCategoryDaoImpl(db);
		// The expected ids are 2 then 1, both products linked to the favorite category 11.
		assertEquals(Arrays.asList(id(2), id(1)), productCategories.observeFavoriteProducts().blockingFirst());
		CategoryRepositoryImpl repository = new CategoryRepositoryImpl(new CategoryDaoImpl(db), productCategories);
		// Each extended product carries the SortOrder of its link; for Mid, FIRST (A-2) is
		// expected before NONE (B-1).
		List<ExtendedProduct> extended = repository.getProductCategories(id(11)).blockingFirst();
		assertEquals(Arrays.asList(SortOrder.FIRST, SortOrder.NONE), Arrays.asList(extended.get(0).recommendation, extended.get(1).recommendation));
		assertEquals("A-2", extended.get(0).product.name);
		// getParentCategories returns root first, Root, Mid, Leaf, which is the reverse of
		// observeParentChain's order for the same id.
		assertEquals(Arrays.asList("Root", "Mid", "Leaf"), Arrays.asList(repository.getParentCategories(id(12)).blockingFirst().get(0).name,
				repository.getParentCategories(id(12)).blockingFirst().get(1).name, repository.getParentCategories(id(12)).blockingFirst().get(2).name));
		assertEquals(1, repository.getSubcategories(id(10)).blockingFirst().size());
		assertEquals(2, repository.getProducts(id(10)).blockingFirst().size());
		// Once link 24 is deleted and resetSync has run, Mid's extended products are expected to
		// be an empty list.
		productCategories.deleteByUuids(Arrays.asList(id(24)));
		productCategories.resetSync();
		assertTrue(repository.getProductCategories(id(11)).blockingFirst().isEmpty());
	}
}
