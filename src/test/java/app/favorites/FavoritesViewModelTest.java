/*
 * Builds the favorites view model over an in-memory database filled with a fixed catalogue. The
 * catalogue holds a family of two products, a third product with no family under a two-level
 * category path, and two documents of the family's second product whose downloads predate them.
 * Favorites are toggled through the real repository before the view model is built, and each test
 * waits for a predicate over the state. The view model gets a recording document DAO, so queueing
 * is checked by what that DAO recorded.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import app.document.db.DocumentDownload;
import app.document.db.DocumentType;
import app.markets.SortOrder;

import com.airbnb.mvrx.Mavericks;
import com.airbnb.mvrx.Success;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.documents.Document;
import de.miritra.byk.additiveguide.documents.ProductDocument;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.ProductCategory;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import favsearch.RecordingDocumentDao;
import favsearch.States;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The favorites tab's view model over the app's database: favorite products, families (with their
 * product count) and categories (with their parent path and product count), removal and its undo,
 * and the downloaded documents of favorite products that have newer versions, queued by
 * SaveFavoritesAction.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesViewModelTest {

	/**
	 * The high half of each UUID marks the kind: 0 for products, 1 families, 2 categories, 3
	 * product-category links, 4 documents and 5 product-document links.
	 */
	public static final Family WETTING = new Family(new UUID(1, 1), "Wetting agents");
	public static final Product BYK_310 = product(1, "BYK-310", WETTING.id);
	public static final Product BYK_333 = product(2, "BYK-333", WETTING.id);
	/**
	 * No family: this product can only be reached through its Automotive category.
	 */
	public static final Product DISPERBYK_110 = product(3, "DISPERBYK-110", null);
	public static final Category COATINGS = new Category(new UUID(2, 1), null, "Coatings", null);
	/**
	 * A child of Coatings, so favoriting it gives a one-element parent path.
	 */
	public static final Category AUTOMOTIVE = new Category(new UUID(2, 2), COATINGS.id, "Automotive", null);
	/**
	 * Both documents are dated 2000 while fill records their downloads at 1000, so both are newer
	 * than what was downloaded.
	 */
	public static final Document TDS = new Document(new UUID(4, 1), "en", null, DocumentType.TECHNICAL_DATA_SHEET, null, new Date(2000));
	public static final Document SDS = new Document(new UUID(4, 2), "en", "DE", DocumentType.SAFETY_DATA_SHEET, null, new Date(2000));

	private AppDatabase database;
	private FavoritesRepositoryImpl repository;
	/**
	 * dao is handed to the view model, and queued is read back to see what was queued.
	 */
	private final RecordingDocumentDao documents = new RecordingDocumentDao();
	private FavoritesViewModel viewModel;

	static Product product(long n, String name, UUID familyId) {
		return new Product(new UUID(0, n), name, null, "d", null, "g", 12, false, familyId);
	}

	/** The catalogue the favorites tests share: two families' worth of products, a category path, documents. */
	public static void fill(AppDatabase database) {
		// Works on any database passed in. Only the second product links documents, and the
		// family-less product's only link is to Automotive.
		database.familyDao().replaceModels(Collections.singletonList(WETTING));
		database.productDao().replaceModels(Arrays.asList(BYK_310, BYK_333, DISPERBYK_110));
		database.categoryDao().replaceModels(Arrays.asList(COATINGS, AUTOMOTIVE));
		database.productCategoryDao().replaceModels(Collections.singletonList(
				new ProductCategory(new UUID(3, 1), DISPERBYK_110.id, AUTOMOTIVE.id, SortOrder.NONE)));
		database.documentRepository().replaceModels(Arrays.asList(TDS, SDS));
		database.productDocumentDao().replaceModels(Arrays.asList(new ProductDocument(new UUID(5, 1), BYK_333.id, TDS.id),
				new ProductDocument(new UUID(5, 2), BYK_333.id, SDS.id)));
		// both were downloaded in an older version
		database.downloadDao().insert(new DocumentDownload(new Document(TDS.id, "en", null, TDS.type, null, new Date(1000)))).blockingAwait();
		database.downloadDao().insert(new DocumentDownload(new Document(SDS.id, "en", "DE", SDS.type, null, new Date(1000)))).blockingAwait();
	}

	/**
	 * Arguments follow the constructor's order: products, categories, documents, product
	 * categories, families and the favorites table, all taken from one database.
	 */
	public static FavoritesRepositoryImpl repository(AppDatabase database) {
		return new FavoritesRepositoryImpl(database.productDao(), database.categoryDao(), database.documentRepository(),
				database.productCategoryDao(), database.familyDao(), database.favoritesRepository());
	}

	@Before
	public void setUp() {
		// Mavericks must be initialized before any view model is built; the nulls leave its
		// optional factories at their defaults.
		Mavericks.INSTANCE.initialize(RuntimeEnvironment.getApplication(), null, null);
		database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
				.allowMainThreadQueries()
				.build();
		fill(database);
		repository = repository(database);
	}

	@After
	public void tearDown() {
		// Guarded because a test can fail before building one; the view model is cleared before
		// its database closes.
		if (viewModel != null) {
			viewModel.onCleared();
		}
		database.close();
	}

	/**
	 * Every Async field must be Success; a field still Uninitialized or Loading means loading
	 * isn't finished.
	 */
	private static boolean loaded(FavoritesState state) {
		return state.products instanceof Success && state.categories instanceof Success && state.families instanceof Success
				&& state.updatedDocumentIds instanceof Success;
	}

	@Test
	public void listsFavoriteProductsFamiliesWithCountAndCategoriesWithPathAndCount() {
		// One favorite of each kind: a product, a family and a category.
		repository.toggleFavorite(BYK_333.id).blockingAwait();
		repository.toggleFavorite(WETTING.id).blockingAwait();
		repository.toggleFavorite(AUTOMOTIVE.id).blockingAwait();
		viewModel = new FavoritesViewModel(new FavoritesState(), repository, documents.dao);

		FavoritesState state = States.await(viewModel, FavoritesViewModelTest::loaded);

		// Only the directly favorited product is listed; the family's other product is not.
		assertEquals(Collections.singletonList(BYK_333), state.products.invoke());
		List<FavoriteFamily> families = state.families.invoke();
		assertEquals(1, families.size());
		assertEquals(WETTING.id, families.get(0).id);
		assertEquals("Wetting agents", families.get(0).name);
		// Both of the family's products count, whether they are favorites or not.
		assertEquals(2, families.get(0).products);
		List<FavoriteCategory> categories = state.categories.invoke();
		assertEquals(1, categories.size());
		assertEquals(AUTOMOTIVE.id, categories.get(0).id);
		assertEquals("Automotive", categories.get(0).name);
		assertEquals(Collections.singletonList(new ParentCategory(COATINGS.id, "Coatings")), categories.get(0).parentCategories);
		// The one product linked to Automotive is the family-less one.
		assertEquals(1, categories.get(0).products);
	}

	@Test
	public void removingAFavoriteAndUndoingItGoesThroughToggleFavorite() {
		repository.toggleFavorite(BYK_333.id).blockingAwait();
		viewModel = new FavoritesViewModel(new FavoritesState(), repository, documents.dao);
		// Waits for the favorite to load first, so the empty list below follows from the removal.
		States.await(viewModel, s -> s.products instanceof Success && s.products.invoke().size() == 1);

		// RemoveFavoriteAction and the snackbar's undo (MultiClickListener 4) both toggle the id
		viewModel.disposables.add(viewModel.favoritesRepository.toggleFavorite(BYK_333.id).subscribe());
		// The list changes while the view model runs, so the view model follows the favorites
		// table.
		States.await(viewModel, s -> s.products instanceof Success && s.products.invoke().isEmpty());

		viewModel.disposables.add(viewModel.favoritesRepository.toggleFavorite(BYK_333.id).subscribe());
		States.await(viewModel, s -> s.products instanceof Success && s.products.invoke().equals(Collections.singletonList(BYK_333)));
	}

	@Test
	public void withNoFavoritesAllListsAreEmpty() {
		viewModel = new FavoritesViewModel(new FavoritesState(), repository, documents.dao);

		FavoritesState state = States.await(viewModel, FavoritesViewModelTest::loaded);

		// Each list arrives as an empty Success rather than staying unloaded.
		assertEquals(Collections.emptyList(), state.products.invoke());
		assertEquals(Collections.emptyList(), state.families.invoke());
		assertEquals(Collections.emptyList(), state.categories.invoke());
		assertEquals(Collections.emptyList(), state.updatedDocumentIds.invoke());
	}

	@Test
	public void updatedDownloadedDocumentsOfFavoriteProductsAreQueuedBySaveFavoritesAction() {
		repository.toggleFavorite(BYK_333.id).blockingAwait();
		viewModel = new FavoritesViewModel(new FavoritesState(), repository, documents.dao);

		FavoritesState state = States.await(viewModel, s -> s.updatedDocumentIds instanceof Success);
		// the given SQL leaves safety data sheets out (d.type != SAFETY_DATA_SHEET)
		assertEquals(Collections.singletonList(TDS.id), state.updatedDocumentIds.invoke());

		// After the action is run through a9.f_2.Q, the recording DAO holds exactly one batch: the
		// list with the technical data sheet.
		a9.f_2.Q(viewModel, new SaveFavoritesAction(viewModel));
		assertEquals(Collections.singletonList(Collections.singletonList(TDS.id)), documents.queued);
	}

	@Test
	public void documentsOfProductsInFavoriteFamiliesAndCategoriesCountToo() {
		// A third document, dated 2000 and downloaded at 1000, linked only to the family-less
		// product.
		Document brief = new Document(new UUID(4, 3), "en", null, DocumentType.BRIEF, null, new Date(2000));
		// replaceModels adds to fill's documents and links without removing them, as the technical
		// data sheet still shows up below.
		database.documentRepository().replaceModels(Collections.singletonList(brief));
		database.productDocumentDao().replaceModels(Collections.singletonList(new ProductDocument(new UUID(5, 3), DISPERBYK_110.id, brief.id)));
		database.downloadDao().insert(new DocumentDownload(new Document(brief.id, "en", null, brief.type, null, new Date(1000)))).blockingAwait();
		// Only the family and the category are favorites; no product is favorited directly.
		repository.toggleFavorite(WETTING.id).blockingAwait();
		repository.toggleFavorite(AUTOMOTIVE.id).blockingAwait();
		viewModel = new FavoritesViewModel(new FavoritesState(), repository, documents.dao);

		FavoritesState state = States.await(viewModel, s -> s.updatedDocumentIds instanceof Success);

		// BYK-333 through its family, DISPERBYK-110 through its category
		assertEquals(new HashSet<>(Arrays.asList(TDS.id, brief.id)), new HashSet<>(state.updatedDocumentIds.invoke()));
	}
}
