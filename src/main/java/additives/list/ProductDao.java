/*
 * Declares the Product queries on top of the UUID-synchronized entity DAO; each lookup returns a
 * g7.o_2, covering all products, one by id, by family, name search, favorites, favorite ids and an
 * id list.
 */
package additives.list;

import app.sync3.UuidSynchronizedEntityDao;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.List;
import java.util.UUID;

public interface ProductDao extends UuidSynchronizedEntityDao<Product> {

    g7.o_2 getAllProducts();

    g7.o_2 getProductById(UUID id);

    g7.o_2 getProductsByFamilyId(UUID familyId);

    g7.o_2 searchProductsByName(String query);

    g7.o_2 getFavoriteProducts();

    g7.o_2 getProductsInFavoriteFamilies();

    g7.o_2 getFavoriteProductIds();

    g7.o_2 getProductsByIds(List<UUID> ids);

}
