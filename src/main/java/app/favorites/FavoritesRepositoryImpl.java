package app.favorites;

import additives.list.FamilyDao;
import additives.list.ProductDao;
import additives.list.ReactiveCallbackWrapper;
import additives.list.ResultMapper;
import additives.list.RxCallbackWrapper;

import de.miritra.byk.additiveguide.additives.Product;

import app.document.db.DocumentRepository;
import app.document.db.DocumentType;

import app.markets.CategoryDao;
import app.markets.ProductCategoryDao;

import java.util.List;
import java.util.UUID;

/**
 * Favorites repository built on six DAOs. Each returned stream goes through n(q7.a_2.c).
 */
public final class FavoritesRepositoryImpl implements FavoritesRepository2 {
    public final ProductDao productsDao;
    public final CategoryDao categoriesDao;
    public final DocumentRepository documentsDao;
    public final ProductCategoryDao productCategoriesDao;
    public final FamilyDao familiesDao;
    public final FavoritesRepository favoriteDao;

    public FavoritesRepositoryImpl(ProductDao productDao,
                                   CategoryDao categoryDao,
                                   DocumentRepository documentRepository,
                                   ProductCategoryDao productCategoryDao,
                                   FamilyDao familyDao,
                                   FavoritesRepository favoritesRepository) {
        // All six dependencies are required and are checked before any is stored.
        f8.j_2.f(productDao, "productsDao");
        f8.j_2.f(categoryDao, "categoriesDao");
        f8.j_2.f(documentRepository, "documentsDao");
        f8.j_2.f(productCategoryDao, "productCategoriesDao");
        f8.j_2.f(familyDao, "familiesDao");
        f8.j_2.f(favoritesRepository, "favoriteDao");
        this.productsDao = productDao;
        this.categoriesDao = categoryDao;
        this.documentsDao = documentRepository;
        this.productCategoriesDao = productCategoryDao;
        this.familiesDao = familyDao;
        this.favoriteDao = favoritesRepository;
    }

    @Override // app.favorites.FavoritesRepository2
    public g7.w_2 observeFavoriteItems() {
        // Favorite category rows are observed and then mapped by CategoryTreeMapper into
        // FavoriteCategory lists.
        t6.i_2 productCategories = categoriesDao.observeFavorites().n(q7.a_2.c);
        t6.n_2 scheduler = q7.a_2.b;
        int bufferSize = t6.d_2.g;
        // The scheduler and buffer size are checked when this method is called, before the stream
        // is built.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        z6.b_2.c("bufferSize", bufferSize);
        g7.x_2 observed = new g7.x_2<>(productCategories, scheduler, bufferSize);
        return new g7.w_2<>(observed, new ReactiveCallbackWrapper(8, CategoryTreeMapper.INSTANCE));
    }

    @Override // app.favorites.FavoritesRepository2
    public c7.k_2 toggleFavorite(final UUID id) {
        f8.j_2.f(id, "id");
        // The current state from observeProduct(id) is handed to ToggleFavoriteFunction, which
        // picks the favoriteDao call that follows.
        return new h7.e_2<>(new g7.k_2<>(favoriteDao.observeProduct(id)), new RxCallbackWrapper(8, new ToggleFavoriteFunction(this, id))).j(q7.a_2.c);
    }

    @Override // app.favorites.FavoritesRepository2
    public t6.i_2<List<Product>> observeProducts() {
        return productsDao.getFavoriteProducts().n(q7.a_2.c);
    }

    @Override // app.favorites.FavoritesRepository2
    public t6.i_2<List<FavoriteFamily>> observeFavoriteCategories() {
        return familiesDao.getFamiliesWithProductCount().n(q7.a_2.c);
    }

    @Override // app.favorites.FavoritesRepository2
    public t6.i_2<Boolean> isFavorite(UUID productOrCategoryId) {
        // The id may belong to either a product or a category.
        f8.j_2.f(productOrCategoryId, "productOrCategoryId");
        return favoriteDao.observeProduct(productOrCategoryId).n(q7.a_2.c);
    }

    @Override // app.favorites.FavoritesRepository2
    public t6.i_2<List<UUID>> observeFavoriteIds() {
        // Three id sources feed the result: directly favorited products, products in favorite
        // families, and products in favorite categories.
        g7.o_2 favoriteProducts = productsDao.getFavoriteProductIds();
        g7.o_2 productsInFavoriteFamilySource = productsDao.getProductsInFavoriteFamilies();
        g7.o_2 productIds = productCategoriesDao.getFavoriteCategoryProductIds();
        p0.e_2 combineFunction = new p0.e_2(TripleListCombiner.INSTANCE);

        // Each source is checked under its position name, matching the order passed to t6.i_2.i
        // below.
        if (favoriteProducts == null) {
            throw new NullPointerException("source1 is null");
        }
        if (productsInFavoriteFamilySource == null) {
            throw new NullPointerException("source2 is null");
        }
        if (productIds == null) {
            throw new NullPointerException("source3 is null");
        }
        t6.i_2 observe = t6.i_2.i(new z6.a_2.b_2<>(combineFunction), t6.d_2.g, favoriteProducts, productsInFavoriteFamilySource, productIds);
        g7.k_2 source = new g7.k_2<>(observe);

        // Every combined id list is passed to documentsDao.insertList with type SAFETY_DATA_SHEET.
        final class InsertSafetyDataSheets extends f8.k_2 implements e8.l_2 {
            InsertSafetyDataSheets() {
                super(1);
            }

            @Override
            public final Object q(Object o) {
                List list = (List) o;
                f8.j_2.f(list, "uuidList");
                return documentsDao.insertList(list, DocumentType.SAFETY_DATA_SHEET);
            }
        }

        // The returned stream includes that insert step for each emitted list.
        return new f7.c_2<>(source, new ResultMapper(9, new InsertSafetyDataSheets())).n(q7.a_2.c);
    }
}
