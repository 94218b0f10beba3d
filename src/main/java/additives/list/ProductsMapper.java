package additives.list;

import java.util.List;

/**
 * Used by getProducts as the map function on the product rows.
 */
public final class ProductsMapper extends f8.k_2 implements e8.l_2 {
    public static final ProductsMapper INSTANCE = new ProductsMapper();

    public ProductsMapper() {
        super(1);
    }

    @Override
    public final Object q(Object obj) {
        List dbProducts = (List) obj;
        f8.j_2.f(dbProducts, "dbProducts");
        return kotlin.collections.CollectionsKt.sorted(dbProducts);
    }
}
