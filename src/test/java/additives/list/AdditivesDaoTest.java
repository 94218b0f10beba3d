/*
 * Checks on an in-memory Room database that the family query lists only families that have
 * products, ordered by name, and emits again when products change. It also checks that one
 * family's products come back ordered by name.
 */
package additives.list;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy;
import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The family and product DAOs that the additives screens read, on the app's database. */
@RunWith(RobolectricTestRunner.class)
public class AdditivesDaoTest {

	/**
	 * Ids are UUID(0, n), so each product's id is fixed and distinct; the other fields are the
	 * same for all.
	 */
	private static Product product(int n, String name, UUID familyId) {
		return new Product(new UUID(0, n), name, null, "d", null, "g", 12, false, familyId);
	}

	@Test
	public void familiesWithProductsListByNameWithTheirProducts() {
		AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
				.allowMainThreadQueries().build();
		Family resins = new Family(new UUID(1, 1), "Resins");
		Family empty = new Family(new UUID(1, 2), "Empty");
		Family binders = new Family(new UUID(1, 3), "Binders");
		db.familyDao().replaceModels(Arrays.asList(resins, empty, binders));
		// R-2 is saved before R-1, so the later order check proves sorting by name, not by
		// insertion.
		db.productDao().replaceModels(Arrays.asList(product(1, "R-2", resins.id), product(2, "B-1", binders.id),
				product(3, "R-1", resins.id)));

		TestObserver<Object> families = db.familyDao().getAllFamilies().test();
		// The first query loads Room's classes on a fresh machine; wait longer than the default five seconds.
		families.awaitCount(1, TestWaitStrategy.SLEEP_10MS, 60000);
		// Empty has no products yet and is left out; Binders sorts before Resins.
		assertEquals(Arrays.asList(binders, resins), families.values().get(0));
		// A product of the empty family makes the observed query emit again.
		db.productDao().replaceModels(Arrays.asList(product(4, "E-1", empty.id)));
		families.awaitCount(2, TestWaitStrategy.SLEEP_10MS, 60000);
		assertEquals(Arrays.asList(binders, empty, resins), families.values().get(1));
		List<Product> products = (List<Product>) db.productDao().getProductsByFamilyId(resins.id).blockingFirst();
		assertEquals(Arrays.asList("R-1", "R-2"), Arrays.asList(products.get(0).name, products.get(1).name));
		db.close();
	}
}
