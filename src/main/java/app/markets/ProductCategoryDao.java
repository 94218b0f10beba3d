/*
 * Extends UuidSynchronizedEntityDao for ProductCategory with two observers: product ids in
 * favorite categories, and one category's rows.
 */
package app.markets;

import app.sync3.UuidSynchronizedEntityDao;
import de.miritra.byk.additiveguide.markets.ProductCategory;

import java.util.UUID;

public interface ProductCategoryDao extends UuidSynchronizedEntityDao<ProductCategory> {
    g7.o_2 observeFavoriteProducts();

    g7.o_2 observeByCategory(UUID categoryId);
}
