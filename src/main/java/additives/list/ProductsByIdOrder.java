/*
 * Gives getProductList its products in the order of the NewestProducts ids.
 */
package additives.list;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * Orders loaded products by the given ids, skipping ids without a product.
 */
public final class ProductsByIdOrder extends f8.k_2 implements e8.l_2 {
    public final List<UUID> ids;

    public ProductsByIdOrder(List<UUID> list) {
        super(1);
        this.ids = list;
    }

    @Override
    public final Object q(Object obj) {
        Iterable products = (List) obj;
        f8.j_2.f(products, "products");
        List<UUID> ids = this.ids;
        f8.j_2.e(ids, "ids");
        int capacity = c9.u_2.B(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Indexing the products by id turns each lookup into a map get instead of a scan; when two
        // products share an id, the later one wins.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object product : products) {
            linkedHashMap.put(((Product) product).id, product);
        }
        ArrayList arrayList = new ArrayList();
        // Example: ids [b, a, c] with products [a, b] give [b, a]; c has no product and is
        // skipped, and an id that appears twice in ids yields its product twice.
        for (UUID uuid : ids) {
            Product product = (Product) linkedHashMap.get(uuid);
            if (product != null) {
                arrayList.add(product);
            }
        }
        return arrayList;
    }
}
