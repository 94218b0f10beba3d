/*
 * Merges the three id lists that observeFavoriteIds combines into one list without repeats,
 * keeping each id where it first appears.
 */
package app.favorites;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class TripleListCombiner extends f8.k_2 implements e8.q_2 {
    public static final TripleListCombiner INSTANCE = new TripleListCombiner();

    public TripleListCombiner() {
        super(3);
    }

    @Override
    public final Object m(Object p1, Object p2, Object p3) {
        List favoriteProducts = (List) p1;
        List productsInFavoriteFamilies = (List) p2;
        List allProductsInCategories = (List) p3;
        f8.j_2.f(favoriteProducts, "x");
        f8.j_2.f(productsInFavoriteFamilies, "y");
        f8.j_2.f(allProductsInCategories, "z");
        ArrayList merged = new ArrayList();
        CollectionsKt.addAll(merged, CollectionsKt.plus(CollectionsKt.plus(favoriteProducts, productsInFavoriteFamilies), allProductsInCategories));
        // toSet keeps insertion order, so [a, b], [b] and [c, a] give [a, b, c].
        return CollectionsKt.toList(CollectionsKt.toSet(merged));
    }
}
