/*
 * Implements FavoritesRepository2 by passing each read to one DAO or by combining several, and it
 * toggles a favorite by reading the current flag before writing. CategoryTreeMapper reshapes the
 * favorite categories. Favorite ids come from three product sources; TripleListCombiner merges
 * them and the result goes to documentsDao. Work subscribes on the io scheduler, and only the
 * category mapping moves to the computation scheduler.
 */
package app.favorites;

import additives.list.FamilyDao;
import additives.list.ProductDao;

import de.miritra.byk.additiveguide.additives.Product;

import app.document.db.DocumentRepository;
import app.document.db.DocumentType;

import app.markets.CategoryDao;
import app.markets.ProductCategoryDao;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

/**
 * Favorites repository built on six DAOs. Each returned stream goes through subscribeOn(Schedulers.io()).
 */
public final class FavoritesRepositoryImpl implements FavoritesRepository2 {
    public final ProductDao productsDao;
    public final CategoryDao categoriesDao;
    public final DocumentRepository documentsDao;
    public final ProductCategoryDao productCategoriesDao;
    public final FamilyDao familiesDao;
    public final FavoritesRepository favoriteDao;

    /**
     * Each dependency is checked for null before it is stored, and each check is labelled with the
     * field name.
     */
    public FavoritesRepositoryImpl(ProductDao productDao,
                                   CategoryDao categoryDao,
                                   DocumentRepository documentRepository,
                                   ProductCategoryDao productCategoryDao,
                                   FamilyDao familyDao,
                                   FavoritesRepository favoritesRepository) {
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
    public Observable<List<FavoriteCategory>> observeFavoriteItems() {
        // The DAO query subscribes on io, then observeOn(computation) moves the tree building for
        // each emitted list off the io threads.
        Observable productCategories = categoriesDao.observeFavorites().subscribeOn(Schedulers.io());
        Scheduler scheduler = Schedulers.computation();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable observed = productCategories.observeOn(scheduler);
        // Each emission is a full raw category list, so parents are always looked up among the
        // rows of that same emission.
        return observed.map(CategoryTreeMapper.INSTANCE::q);
    }

    @Override // app.favorites.FavoritesRepository2
    public Completable toggleFavorite(final UUID id) {
        // firstOrError reads the flag once, so the write runs a single time even if isFavorite
        // emits again after it. An isFavorite stream that completes empty fails the Completable
        // with NoSuchElementException.
        f8.j_2.f(id, "id");
        // The current state from isFavorite(id) is handed to ToggleFavoriteFunction, which
        // picks the favoriteDao call that follows.
        return favoriteDao.isFavorite(id).firstOrError().flatMapCompletable(new ToggleFavoriteFunction(this, id)::q).subscribeOn(Schedulers.io());
    }

    @Override // app.favorites.FavoritesRepository2
    public Observable<List<Product>> observeProducts() {
        return productsDao.getFavoriteProducts().subscribeOn(Schedulers.io());
    }

    @Override // app.favorites.FavoritesRepository2
    public Observable<List<FavoriteFamily>> observeFavoriteCategories() {
        return familiesDao.getFamiliesWithProductCount().subscribeOn(Schedulers.io());
    }

    @Override // app.favorites.FavoritesRepository2
    public Observable<Boolean> isFavorite(UUID productOrCategoryId) {
        f8.j_2.f(productOrCategoryId, "productOrCategoryId");
        // Unlike toggleFavorite, this keeps the whole stream, so callers get every value that
        // favoriteDao emits.
        return favoriteDao.isFavorite(productOrCategoryId).subscribeOn(Schedulers.io());
    }

    @Override // app.favorites.FavoritesRepository2
    public Observable<List<UUID>> observeFavoriteIds() {
        g7.o_2 favoriteProducts = productsDao.getFavoriteProductIds();
        g7.o_2 productsInFavoriteFamilySource = productsDao.getProductsInFavoriteFamilies();
        g7.o_2 productIds = productCategoriesDao.observeFavoriteProducts();
        // TripleListCombiner.m merges the three lists in this order and drops repeated ids.
        Function3 combineFunction = TripleListCombiner.INSTANCE::m;

        // Each source is checked under its position name, matching the order passed to combineLatest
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
        // combineLatest emits only after all three sources have emitted at least once, and after
        // that on each emission of any source.
        Observable observe = Observable.combineLatest(favoriteProducts, productsInFavoriteFamilySource, productIds, combineFunction);
        // Only the first combined list is kept, so the result reflects one snapshot of the
        // favorites. If a source completes without emitting, the Single fails with
        // NoSuchElementException.
        Single source = observe.firstOrError();

        // Every combined id list is passed to documentsDao.loadOutdatedIds with type SAFETY_DATA_SHEET.
        final class LoadOutdatedIds extends f8.k_2 implements e8.l_2 {
            LoadOutdatedIds() {
                super(1);
            }

            @Override
            public final Object q(Object o) {
                List list = (List) o;
                f8.j_2.f(list, "uuidList");
                return documentsDao.loadOutdatedIds(list, DocumentType.SAFETY_DATA_SHEET);
            }
        }

        // The returned stream loads the outdated document ids for each emitted list.
        return source.flatMapObservable(new LoadOutdatedIds()::q).subscribeOn(Schedulers.io());
    }
}
