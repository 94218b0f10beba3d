/*
 * Checks that ItemClickListener and MultiClickListener pass the bound item's id to the callback of
 * the adapter they were built with; for a document language they pass its code instead. Each test
 * builds an adapter whose callbacks append to the clicked list, builds a listener from that
 * adapter, an int and an item, and fires onClick with a null view. It then compares clicked with
 * the expected values in order.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.adapter.items.SelectionListAdapter;
import app.document.db.DocumentLanguage;
import app.markets.CategoryProductsListAdapter;
import app.markets.ExtendedProduct;
import app.markets.MarketsListAdapter;
import app.markets.SortOrder;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.settings.DocumentLanguageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merged click listeners hand the clicked row's id to the callback of the adapter that set them. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatchersTest {

    /**
     * Filled by record and by the language listener. JUnit builds a fresh instance for each test,
     * so every test starts with this list empty.
     */
    private final List<Object> clicked = new ArrayList<>();
    private final UUID id = UUID.randomUUID();
    /**
     * The product shares its id with the category in the first test, so every callback in these
     * tests is expected to receive that one value.
     */
    private final Product product = new Product(id, "A-1", null, "d", "s", "g", 12, false, null);

    @Test
    public void marketsCategoryRowOpensItsCategory() {
        MarketsListAdapter adapter = new MarketsListAdapter(this::record);
        new ItemClickListener(adapter, 3, new Category(id, null, "Coatings", null)).onClick((View) null);
        assertEquals(List.of(id), clicked);
    }

    @Test
    public void categoryProductRowsOpenTheirProduct() {
        CategoryProductsListAdapter adapter = new CategoryProductsListAdapter(this::record, this::record, () -> null);
        // The ExtendedProduct's first UUID is the one expected to reach the callback; its second
        // UUID is random, and clicked would not equal [id, id] if it were passed on.
        new ItemClickListener(adapter, 2, new ExtendedProduct(id, UUID.randomUUID(), SortOrder.values()[0], product)).onClick((View) null);
        // A MultiClickListener on the same adapter, bound to a plain Product, must reach a record
        // callback too and supply the second id.
        new MultiClickListener(adapter, 6, product).onClick(null);
        assertEquals(List.of(id, id), clicked);
    }

    @Test
    public void selectionAndStartRowsPassTheirIds() {
        new ItemClickListener(new SelectionListAdapter(this::record), 6, new app.adapter.items.FamilyItem(id, "Family", true)).onClick((View) null);
        new ItemClickListener(new app.adapter.items.NewestProductsAdapter(this::record), 7, product).onClick((View) null);
        assertEquals(List.of(id, id), clicked);
    }

    @Test
    public void documentLanguageRowSelectsItsCode() {
        DocumentLanguageAdapter adapter = new DocumentLanguageAdapter(new DocumentLanguageAdapter.Listener() {
            @Override
            public void onHeaderClicked() {
            }

            @Override
            public void onLanguageSelected(String code) {
                clicked.add(code);
            }
        });
        // For this adapter the callback receives the language's code string rather than a UUID.
        // onHeaderClicked adds nothing, so only a language dispatch can fill clicked.
        new MultiClickListener(adapter, 9, new DocumentLanguage(0, 1, 2, "de")).onClick(null);
        assertEquals(List.of("de"), clicked);
    }

    /**
     * Returning Unit.INSTANCE lets this method reference fit the Kotlin function type, taking a
     * UUID, that the adapters' constructors accept.
     */
    private Unit record(UUID uuid) {
        clicked.add(uuid);
        return Unit.INSTANCE;
    }
}
