package app.markets;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;

import java.util.List;
import java.util.UUID;

/**
 * Every lookup takes a category UUID and returns a t6.i_2 holding a list.
 */
public interface CategoryRepository {
    public abstract t6.i_2<List<Category>> getParentCategories(UUID p0);

    public abstract t6.i_2<List<ExtendedProduct>> getProductCategories(UUID p0);

    public abstract t6.i_2<List<Product>> getProducts(UUID p0);

    public abstract t6.i_2<List<Category>> getSubcategories(UUID p0);
}
