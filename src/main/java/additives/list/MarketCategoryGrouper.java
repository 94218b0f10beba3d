/*
 * Serves as the combiner for getMarketCategories; the output has one pair per market, in the order
 * of the market list.
 */
package additives.list;

import de.miritra.byk.additiveguide.markets.Market;

import app.markets.MarketCategoryItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pairs every market with the categories that belong to it.
 */
public final class MarketCategoryGrouper extends f8.k_2 implements e8.p_2 {
    public static final MarketCategoryGrouper INSTANCE = new MarketCategoryGrouper();

    public MarketCategoryGrouper() {
        super(2);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        Iterable markets = (List) obj;
        Iterable categories = (List) obj2;
        f8.j_2.f(markets, "markets");
        f8.j_2.f(categories, "categories");
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(markets, 10));
        // The whole category list is scanned for every market. Example: markets A and B with items
        // (A,x), (B,y), (A,z) give [(A,[x,z]), (B,[y])]; a market without items gets an empty
        // list, and items whose marketId matches no market are dropped.
        for (Market market : (Iterable<Market>) markets) {
            Iterable iterable = categories;
            ArrayList arrayList2 = new ArrayList();
            for (Object item : iterable) {
                if (f8.j_2.a(((MarketCategoryItem) item).marketId, market.id)) {
                    arrayList2.add(item);
                }
            }
            ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                // Only the category is kept; the item's marketId is not part of the result.
                arrayList3.add(((MarketCategoryItem) it.next()).category);
            }
            arrayList.add(new kotlin.Pair(market, arrayList3));
        }
        return arrayList;
    }
}
