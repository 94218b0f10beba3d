/*
 * Runs the favorites DAO on an in-memory Room database opened fresh for each test. It checks that
 * insert is idempotent, delete removes one id, deleteAll removes all, and the repository's toggle
 * flips membership. Two mapper singletons are checked as plain functions: one merges three id
 * lists, keeping each id once in first-seen order, and one turns raw category rows into favorites
 * with their ancestor path.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import app.markets.RawFavoriteCategory;

import additives.list.FamilyDao;
import additives.list.ProductDao;

import app.document.db.DocumentRepository;
import app.markets.CategoryDao;
import app.markets.ProductCategoryDao;

import de.miritra.byk.additiveguide.persistence.AppDatabase;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Favorite table's DAO adds, finds and removes favorites; the repository's mappers merge and walk. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesDaoTest {

	private AppDatabase database;
	private FavoritesDao dao;

	@Before
	public void openDatabase() {
		database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
				.allowMainThreadQueries()
				.build();
		dao = new FavoritesDao(database);
	}

	@After
	public void closeDatabase() {
		database.close();
	}

	@Test
	public void addingRemovingAndClearingFavoritesShowsInIsFavorite() {
		UUID first = UUID.randomUUID();
		UUID second = UUID.randomUUID();
		assertEquals(false, dao.isFavorite(first).blockingFirst());

		dao.insert(first).blockingAwait();
		// Inserting the same id twice must neither fail nor leave a duplicate that survives a
		// single delete.
		dao.insert(first).blockingAwait();
		dao.insert(second).blockingAwait();
		assertEquals(true, dao.isFavorite(first).blockingFirst());
		assertEquals(true, dao.isFavorite(second).blockingFirst());

		dao.delete(first).blockingAwait();
		assertEquals(false, dao.isFavorite(first).blockingFirst());
		assertEquals(true, dao.isFavorite(second).blockingFirst());

		dao.deleteAll().blockingAwait();
		assertEquals(false, dao.isFavorite(second).blockingFirst());
	}

	@Test
	public void toggleFavoriteAddsAnAbsentIdAndRemovesAPresentOne() {
		// Only the favorites DAO is real; every other dependency throws on any call, which shows
		// that toggling needs nothing but the favorites table.
		FavoritesRepositoryImpl repository = new FavoritesRepositoryImpl(unused(ProductDao.class), unused(CategoryDao.class),
				unused(DocumentRepository.class), unused(ProductCategoryDao.class), unused(FamilyDao.class), dao);
		UUID id = UUID.randomUUID();

		repository.toggleFavorite(id).blockingAwait();
		assertEquals(true, repository.isFavorite(id).blockingFirst());

		repository.toggleFavorite(id).blockingAwait();
		assertEquals(false, repository.isFavorite(id).blockingFirst());
	}

	/**
	 * A proxy whose every method throws UnsupportedOperationException naming the method; Proxy
	 * only accepts interface types.
	 */
	private static <T> T unused(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			throw new UnsupportedOperationException(method.getName());
		}));
	}

	@Test
	public void tripleListCombinerKeepsEachIdOnceInOrder() {
		UUID a = UUID.randomUUID();
		UUID b = UUID.randomUUID();
		UUID c = UUID.randomUUID();
		// a and b come from the first list, b is skipped, c is added and a is skipped, giving a,
		// b, c.
		Object merged = TripleListCombiner.INSTANCE.m(Arrays.asList(a, b), Collections.singletonList(b), Arrays.asList(c, a));
		assertEquals(Arrays.asList(a, b, c), merged);
	}

	@Test
	public void categoryTreeMapperGivesFavoritesTheirAncestorsRootFirst() {
		UUID root = UUID.randomUUID();
		UUID middle = UUID.randomUUID();
		UUID leaf = UUID.randomUUID();
		// Only the row marked true comes out. The other rows are its ancestors, followed by parent
		// id from leaf to middle to root and then listed root first.
		List<RawFavoriteCategory> raw = Arrays.asList(
				new RawFavoriteCategory(leaf, middle, "Leaf", 3, true),
				new RawFavoriteCategory(middle, root, "Middle", 0, false),
				new RawFavoriteCategory(root, null, "Root", 0, false));
		Object mapped = CategoryTreeMapper.INSTANCE.q(raw);
		// The count 3 is carried over from the leaf's row.
		assertEquals(Collections.singletonList(new FavoriteCategory(leaf, "Leaf",
				Arrays.asList(new ParentCategory(root, "Root"), new ParentCategory(middle, "Middle")), 3)), mapped);
	}
}
