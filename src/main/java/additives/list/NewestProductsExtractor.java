/*
 * Reduces each NewestProducts emission to its ids list, and getProductList maps the observed model
 * through it before loading any products.
 */
package additives.list;

import de.miritra.byk.additiveguide.sync.NewestProducts;

public final class NewestProductsExtractor extends f8.k_2 implements e8.l_2 {
    public static final NewestProductsExtractor INSTANCE = new NewestProductsExtractor();

    public NewestProductsExtractor() {
        super(1);
    }

    @Override
    public final Object q(Object obj) {
        NewestProducts it = (NewestProducts) obj;
        f8.j_2.f(it, "it");
        return it.ids;
    }
}
