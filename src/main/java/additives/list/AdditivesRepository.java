/*
 * Declares the reactive reads of additive data: families, single products and product names by
 * UUID, whole and filtered product lists, text search, and markets paired with their categories.
 * Each result comes back as an RxJava Observable, so callers subscribe rather than block.
 */
package additives.list;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;

import kotlin.Pair;
import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

public interface AdditivesRepository {
    Observable<List<Family>> getFamilies();

    Observable<Product> getProduct(UUID uuid);

    /**
     * Each Pair holds one Market and the list of categories that belongs to it.
     */
    Observable<List<Pair<Market, List<Category>>>> getMarketCategories();

    Observable<String> getProductName(UUID uuid);

    /**
     * Unlike the other methods, this one declares a checked Exception, so every caller must catch
     * or rethrow it.
     */
    Observable<List<Product>> getProductList() throws Exception;

    Observable<List<Product>> getProducts();

    Observable<List<Product>> getProductsByFamily(UUID uuid);

    Observable<List<Product>> searchProducts(String query);
}
