package additives.list;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;
import de.miritra.byk.additiveguide.sync.NewestProducts;

import app.markets.MarketCategoryDao;
import app.markets.MarketDao;
import app.sync3.ModelRepository;
import java.util.List;
import java.util.UUID;

/**
 * Every stream except getProductList ends with .n(q7.a_2.c); keep that on new methods so they
 * match.
 */
public final class AdditiveGuideRepository implements AdditivesRepository {
    // Spaces, dashes and zeros that don't follow a digit; removed from search queries.
    public static final m8.e_2 separatorPattern = new m8.e_2("([ -]|(?<!\\d)0)");
    public final FamilyDao familiesDao;
    public final ProductDao productsDao;
    public final MarketDao marketsDao;
    public final MarketCategoryDao marketCategoriesDao;
    public final ModelRepository modelRepository;

    public AdditiveGuideRepository(FamilyDao familiesDao, ProductDao productsDao, MarketDao marketsDao, MarketCategoryDao marketCategoriesDao, ModelRepository modelRepository) {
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
    public final t6.i_2<List<t7.d_2<Market, List<Category>>>> getMarketCategories() {
        g7.o_2 observe = this.marketsDao.observeAll();
        g7.o_2 observe2 = this.marketCategoriesDao.observeAll();
        MarketCategoryGrouper marketCategoryGrouper = MarketCategoryGrouper.INSTANCE;
        // PairMapper id 0 casts the grouper's result to a List of market and category-list pairs.
        return t6.i_2.h(observe, observe2, new PairMapper(marketCategoryGrouper, 0)).n(q7.a_2.c);
    }

    @Override
    public final t6.i_2<List<Product>> searchProducts(String query) {
        m8.e_2 regex = separatorPattern;
        // Example: "E 100" becomes "E100" and "0815" becomes "815"; a zero right after a digit is
        // kept.
        String replace = regex.g.matcher(query).replaceAll("");
        g7.o_2 products = this.productsDao.searchProductsByName(replace);
        // Id 1 casts the mapped result back to a List.
        ResultMapper mapper = new ResultMapper(1, ProductListMapper.INSTANCE);
        return new g7.w_2<>(products, mapper).n(q7.a_2.c);
    }

    @Override
    public final t6.i_2<Product> getProduct(UUID id) {
        f8.j_2.f(id, "id");
        return this.productsDao.getProductById(id).n(q7.a_2.c);
    }

    @Override
    public final t6.i_2<List<Product>> getProducts() {
        g7.o_2 products = this.productsDao.getAllProducts();
        FunctionAdapter mapper = new FunctionAdapter(1, ProductsMapper.INSTANCE);
        return new g7.w_2<>(products, mapper).n(q7.a_2.c);
    }

    @Override
    public final t6.i_2<String> getProductName(UUID id) {
        f8.j_2.f(id, "id");
        g7.o_2 family = this.familiesDao.getFamily(id);
        // Id 0 casts the family's name to String; a null name stays null.
        ResultMapper mapper = new ResultMapper(0, FamilyNameSelector.INSTANCE);
        return new g7.w_2<>(family, mapper).n(q7.a_2.c);
    }

    @Override
    public final t6.i_2<List<Family>> getFamilies() {
        return this.familiesDao.getAllFamilies().n(q7.a_2.c);
    }

    /**
     * Observes the newest product ids and, for each id list, the products in that id order.
     */
    @Override
    public final t6.i_2<List<Product>> getProductList() throws Exception {
        f8.e_2 classOf = f8.t_2.a(NewestProducts.class);
        NewestProducts newestProducts = new NewestProducts(u7.p_2.g);
        t6.i_2 newest = this.modelRepository.observe(classOf, newestProducts);
        // The ids of each NewestProducts value feed the product lookup below.
        FunctionMapper idsMapper = new FunctionMapper(0, NewestProductsExtractor.INSTANCE);
        g7.w_2 ids = new g7.w_2<>(newest, idsMapper);

        // Loads the products of the given ids, keeping the order of the ids.
        final class SelectProductsByIds extends f8.k_2 implements e8.l_2 {
            public SelectProductsByIds() {
                super(1);
            }

            @Override
            public final Object q(Object obj) {
                List list = (List) obj;
                f8.j_2.f(list, "ids");
                // A fresh ProductsByIdOrder is built per id list, so each result follows the ids
                // of its own emission.
                g7.o_2 products = AdditiveGuideRepository.this.productsDao.getProductsByIds(list);
                ProductsByIdOrder order = new ProductsByIdOrder(list);
                FunctionMapper orderMapper = new FunctionMapper(1, order);
                return new g7.w_2<>(products, orderMapper);
            }
        }
        SelectProductsByIds selectProducts = new SelectProductsByIds();
        FunctionAdapter selector = new FunctionAdapter(0, selectProducts);
        int bufferSize = t6.d_2.g;
        // Checked under the name "bufferSize" first, though only the non-scalar branch reads it.
        z6.b_2.c("bufferSize", bufferSize);
        t6.i_2 result;
        // A scalar source is mapped directly instead of being switched over.
        if ((Object) ids instanceof a7.f_2) {
            Object value = ((a7.f_2) (Object) ids).call();
            // A null scalar yields g7.l_2.g, and selector is never called.
            if (value == null) {
                result = g7.l_2.g;
            } else {
                result = new g7.e0_2.b_2<>(selector, value);
            }
        } else {
            result = new g7.j0_2<>(ids, selector, bufferSize);
        }
        return result;
    }

    @Override
    public final t6.i_2<List<Product>> getProductsByFamily(UUID id) {
        f8.j_2.f(id, "id");
        return this.productsDao.getProductsByFamilyId(id).n(q7.a_2.c);
    }
}
