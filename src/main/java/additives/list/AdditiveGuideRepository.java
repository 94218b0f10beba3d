/*
 * Exposes the additive guide's families, products and markets as RxJava Observables built on the
 * injected DAOs and the model repository. Most methods take one DAO stream, sometimes map it
 * through a singleton function object such as ProductListMapper or FamilyNameSelector, and then
 * subscribe it on Schedulers.io(). getMarketCategories joins two live DAO streams through
 * MarketCategoryGrouper. getProductList chains the observed NewestProducts model into a product
 * query per id list, ordered by ProductsByIdOrder. The five dependencies are set once in the
 * constructor and held in final fields.
 */
package additives.list;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;
import de.miritra.byk.additiveguide.sync.NewestProducts;

import app.markets.MarketCategoryDao;
import app.markets.MarketDao;
import app.sync3.ModelRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import java.util.List;
import java.util.UUID;

/**
 * Every stream except getProductList ends with .subscribeOn(Schedulers.io()); keep that on new methods so they
 * match.
 */
public final class AdditiveGuideRepository implements AdditivesRepository {
    // Spaces, dashes and zeros that don't follow a digit; removed from search queries.
    public static final kotlin.text.Regex separatorPattern = new kotlin.text.Regex("([ -]|(?<!\\d)0)");
    public final FamilyDao familiesDao;
    public final ProductDao productsDao;
    public final MarketDao marketsDao;
    public final MarketCategoryDao marketCategoriesDao;
    public final ModelRepository modelRepository;

    public AdditiveGuideRepository(FamilyDao familiesDao, ProductDao productsDao, MarketDao marketsDao, MarketCategoryDao marketCategoriesDao, ModelRepository modelRepository) {
        // Each dependency is passed to f8.j_2.f with its parameter name before any field is
        // stored.
        f8.j_2.f(familiesDao, "familiesDao");
        f8.j_2.f(productsDao, "productsDao");
        f8.j_2.f(marketsDao, "marketsDao");
        f8.j_2.f(marketCategoriesDao, "marketCategoriesDao");
        f8.j_2.f(modelRepository, "modelRepository");
        this.familiesDao = familiesDao;
        this.productsDao = productsDao;
        this.marketsDao = marketsDao;
        this.marketCategoriesDao = marketCategoriesDao;
        this.modelRepository = modelRepository;
    }

    @Override
    public final Observable<List<Pair<Market, List<Category>>>> getMarketCategories() {
        g7.o_2 observe = this.marketsDao.observeAll();
        g7.o_2 observe2 = this.marketCategoriesDao.observeAll();
        MarketCategoryGrouper marketCategoryGrouper = MarketCategoryGrouper.INSTANCE;
        // The grouper's result is the List of market and category-list pairs.
        return Observable.combineLatest(observe, observe2, marketCategoryGrouper::n).subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<List<Product>> searchProducts(String query) {
        kotlin.text.Regex regex = separatorPattern;
        // The pattern runs on the original query, so for "BYK-024" the dash is removed and the 0
        // after it is removed too because a dash is not a digit, giving "BYK24"; in "E 100" only
        // the space goes, since both zeros follow digits.
        String replace = regex.replace(query, "");
        g7.o_2 products = this.productsDao.searchProductsByName(replace);
        // The mapped result is the sorted List.
        Function mapper = ProductListMapper.INSTANCE::q;
        return products.map(mapper).subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<Product> getProduct(UUID id) {
        f8.j_2.f(id, "id");
        return this.productsDao.getProductById(id).subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<List<Product>> getProducts() {
        g7.o_2 products = this.productsDao.getAllProducts();
        Function mapper = ProductsMapper.INSTANCE::q;
        return products.map(mapper).subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<String> getProductName(UUID id) {
        f8.j_2.f(id, "id");
        // The id is looked up as a family id, not a product id.
        g7.o_2 family = this.familiesDao.getFamily(id);
        // The result is the family's name.
        Function mapper = FamilyNameSelector.INSTANCE::q;
        return family.map(mapper).subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<List<Family>> getFamilies() {
        return this.familiesDao.getAllFamilies().subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<List<Product>> getProductList() throws Exception {
        kotlin.reflect.KClass classOf = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NewestProducts.class);
        NewestProducts newestProducts = new NewestProducts(kotlin.collections.CollectionsKt.emptyList());
        // An empty NewestProducts is passed to observe along with the class; if it is emitted, the
        // id list is empty and the result is an empty list.
        Observable newest = this.modelRepository.observe(classOf, newestProducts);
        Function idsMapper = NewestProductsExtractor.INSTANCE::q;
        // Each NewestProducts emission is reduced to its ids list before any product is loaded.
        Observable ids = newest.map(idsMapper);

        // Loads the products of the given ids, keeping the order of the ids.
        final class SelectProductsByIds extends f8.k_2 implements e8.l_2 {
            public SelectProductsByIds() {
                super(1);
            }

            @Override
            public final Object q(Object obj) {
                List list = (List) obj;
                f8.j_2.f(list, "ids");
                // A new product query is built for every id list, reaching the DAO through the
                // enclosing repository instance.
                g7.o_2 products = AdditiveGuideRepository.this.productsDao.getProductsByIds(list);
                ProductsByIdOrder order = new ProductsByIdOrder(list);
                Function orderMapper = order::q;
                // The loaded rows come back in whatever order the DAO returns them; the mapping
                // restores the order of the ids and drops ids that have no product.
                return products.map(orderMapper);
            }
        }
        SelectProductsByIds selectProducts = new SelectProductsByIds();
        Function selector = selectProducts::q;
        // switchMap drops the product stream of the previous id list as soon as a newer list
        // arrives, so results for an outdated list stop emitting.
        Observable result = ids.switchMap(selector);
        return result;
    }

    @Override
    public final Observable<List<Product>> getProductsByFamily(UUID id) {
        f8.j_2.f(id, "id");
        return this.productsDao.getProductsByFamilyId(id).subscribeOn(Schedulers.io());
    }
}
