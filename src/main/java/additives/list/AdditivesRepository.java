package additives.list;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;

import kotlin.Pair;
import t6.i_2;

import java.util.List;
import java.util.UUID;

/**
 * Each call returns an i_2 wrapper rather than the value itself.
 */
public interface AdditivesRepository {
    i_2<List<Family>> getFamilies();

    i_2<Product> getProduct(UUID uuid);

    i_2<List<Pair<Market, List<Category>>>> getMarketCategories();

    i_2<String> getProductName(UUID uuid);

    /**
     * Only this method declares a checked exception, so callers must handle it or rethrow it.
     */
    i_2<List<Product>> getProductList() throws Exception;

    i_2<List<Product>> getProducts();

    i_2<List<Product>> getProductsByFamily(UUID uuid);

    i_2<List<Product>> searchProducts(String query);
}
