/*
 * Exposes category data as RxJava Observables: products and parent chains come from CategoryDao,
 * and product-category rows come from ProductCategoryDao. Three methods pass the DAO stream
 * through a stateless mapper singleton. That mapper reverses the parent chain and sorts both
 * product lists by their natural order, while getSubcategories returns the DAO stream unmapped.
 * subscribeOn(Schedulers.io()) moves subscription, and any upstream work done on subscribe, onto
 * the io pool instead of the caller's thread.
 */
package app.markets;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

/**
 * Builds category results from two DAOs; each method takes a category id and ends with the same
 * subscribeOn(Schedulers.io()) step.
 */
public final class CategoryRepositoryImpl implements CategoryRepository {
    public final CategoryDao categoriesDao;
    public final ProductCategoryDao productCategoriesDao;

    public CategoryRepositoryImpl(CategoryDao categoriesDao, ProductCategoryDao productCategoriesDao) {
        f8.j_2.f(categoriesDao, "categoriesDao");
        f8.j_2.f(productCategoriesDao, "productCategoriesDao");
        this.categoriesDao = categoriesDao;
        this.productCategoriesDao = productCategoriesDao;
    }

    @Override
    public Observable<List<Product>> getProducts(UUID categoryId) {
        f8.j_2.f(categoryId, "categoryId");
        g7.o_2 obs = this.categoriesDao.observeProducts(categoryId);
        obs.getClass();
        return obs.map(ProductListMapper.INSTANCE::invoke).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<ExtendedProduct>> getProductCategories(UUID categoryId) {
        f8.j_2.f(categoryId, "categoryId");
        g7.o_2 obs = this.productCategoriesDao.observeByCategory(categoryId);
        obs.getClass();
        return obs.map(ProductCategoryListMapper.INSTANCE::invoke).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Category>> getParentCategories(UUID categoryId) {
        f8.j_2.f(categoryId, "categoryId");
        g7.o_2 obs = this.categoriesDao.observeParentChain(categoryId);
        obs.getClass();
        // Example: a DAO list [A, B, C] is emitted as [C, B, A].
        return obs.map(CategoryListMapper.INSTANCE::invoke).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Category>> getSubcategories(UUID categoryId) {
        f8.j_2.f(categoryId, "categoryId");
        // No mapper here, so subcategories keep the order in which the DAO emits them.
        return this.categoriesDao.observeChildren(categoryId).subscribeOn(Schedulers.io());
    }

    /**
     * Holds no fields, so the single INSTANCE is shared by every call; it maps through reversed.
     */
    public static final class CategoryListMapper extends f8.k_2 implements e8.l_2 {
        public static final CategoryListMapper INSTANCE = new CategoryListMapper();

        public CategoryListMapper() {
            super(1);
        }

        @Override
        public final Object q(Object arg0) {
            Object obj = arg0;
            f8.j_2.f((List) obj, "it");
            // reversed builds a new list, so the emitted list itself is left unchanged; empty or
            // single-element lists come back with the same content.
            return kotlin.collections.CollectionsKt.reversed((List) obj);
        }
    }

    /**
     * Stateless and shared like the other mappers; maps through sorted.
     */
    public static final class ProductCategoryListMapper extends f8.k_2 implements e8.l_2 {
        public static final ProductCategoryListMapper INSTANCE = new ProductCategoryListMapper();

        public ProductCategoryListMapper() {
            super(1);
        }

        @Override
        public final Object q(Object arg0) {
            Object obj = arg0;
            f8.j_2.f((List) obj, "list");
            // sorted uses each ExtendedProduct's natural ordering, so the elements must be
            // Comparable or sorting throws ClassCastException; an empty list comes back empty.
            return kotlin.collections.CollectionsKt.sorted((List) obj);
        }
    }

    /**
     * Does the same natural-order sort as ProductCategoryListMapper, here for the Product lists
     * from getProducts.
     */
    public static final class ProductListMapper extends f8.k_2 implements e8.l_2 {
        public static final ProductListMapper INSTANCE = new ProductListMapper();

        public ProductListMapper() {
            super(1);
        }

        @Override
        public final Object q(Object arg0) {
            Object obj = arg0;
            f8.j_2.f((List) obj, "list");
            return kotlin.collections.CollectionsKt.sorted((List) obj);
        }
    }
}
