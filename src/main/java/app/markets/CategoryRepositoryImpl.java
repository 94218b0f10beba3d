package app.markets;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;

import additives.list.ReactiveCallbackWrapper;
import additives.list.ResultMapper;
import additives.list.RxCallbackWrapper;

import java.util.List;
import java.util.UUID;

/**
 * Builds category results from two DAOs; each method takes a category id and ends with the same
 * .n(q7.a_2.c) step.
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
    public t6.i_2<List<Product>> getProducts(UUID categoryId) {
        f8.j_2.f(categoryId, "categoryId");
        g7.o_2 obs = this.categoriesDao.observeProducts(categoryId);
        RxCallbackWrapper rxCallbackWrapper = new RxCallbackWrapper(9, CategoryRepositoryImpl.ProductListMapper.INSTANCE);
        // getClass() throws NullPointerException right here if the DAO returned null, before any
        // wrapper is built.
        obs.getClass();
        return new g7.w_2(obs, rxCallbackWrapper).n(q7.a_2.c);
    }

    @Override
    public t6.i_2<List<ExtendedProduct>> getProductCategories(UUID categoryId) {
        f8.j_2.f(categoryId, "categoryId");
        g7.o_2 obs = this.productCategoriesDao.observeExtendedProducts(categoryId);
        ReactiveCallbackWrapper reactiveCallbackWrapper = new ReactiveCallbackWrapper(9, CategoryRepositoryImpl.ProductCategoryListMapper.INSTANCE);
        // Same null check on the observation as in getProducts.
        obs.getClass();
        return new g7.w_2(obs, reactiveCallbackWrapper).n(q7.a_2.c);
    }

    @Override
    public t6.i_2<List<Category>> getParentCategories(UUID categoryId) {
        f8.j_2.f(categoryId, "categoryId");
        g7.o_2 obs = this.categoriesDao.observeParentChain(categoryId);
        ResultMapper resultMapper = new ResultMapper(10, CategoryRepositoryImpl.CategoryListMapper.INSTANCE);
        // Same null check; the parent chain passes through CategoryListMapper rather than a
        // product mapper.
        obs.getClass();
        return new g7.w_2(obs, resultMapper).n(q7.a_2.c);
    }

    @Override
    public t6.i_2<List<Category>> getSubcategories(UUID categoryId) {
        f8.j_2.f(categoryId, "categoryId");
        // Unlike the other three methods, children are returned without a mapping wrapper.
        return this.categoriesDao.observeChildren(categoryId).n(q7.a_2.c);
    }

    /**
     * Holds no fields, so the single INSTANCE is shared by every call; it maps through u7.n_2.X.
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
            return u7.n_2.X((List) obj);
        }
    }

    /**
     * Stateless and shared like the other mappers; maps through u7.n_2.Y.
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
            return u7.n_2.Y((List) obj);
        }
    }

    /**
     * Same body as ProductCategoryListMapper, kept as its own type for the plain product list.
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
            return u7.n_2.Y((List) obj);
        }
    }
}
