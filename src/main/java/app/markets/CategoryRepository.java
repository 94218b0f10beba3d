package app.markets;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;

import java.util.List;
import java.util.UUID;

/**
 * Every lookup takes a category UUID and returns an Observable holding a list.
 */
public interface CategoryRepository {
    public abstract io.reactivex.Observable<List<Category>> getParentCategories(UUID categoryId);

    public abstract io.reactivex.Observable<List<ExtendedProduct>> getProductCategories(UUID categoryId);

    public abstract io.reactivex.Observable<List<Product>> getProducts(UUID categoryId);

    public abstract io.reactivex.Observable<List<Category>> getSubcategories(UUID categoryId);
}
