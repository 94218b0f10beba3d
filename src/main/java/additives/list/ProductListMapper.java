package additives.list;

import java.util.List;

/**
 * Used by searchProducts as the map function, which gives a List back.
 */
public final class ProductListMapper extends f8.k_2 implements e8.l_2 {
    public static final ProductListMapper INSTANCE = new ProductListMapper();

    public ProductListMapper() {
        super(1);
    }

    @Override
    public final Object q(Object obj) {
        List dbProducts = (List) obj;
        f8.j_2.f(dbProducts, "dbProducts");
        return kotlin.collections.CollectionsKt.sorted(dbProducts);
    }
}
