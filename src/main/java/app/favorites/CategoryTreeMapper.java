/*
 * Turns a flat list of RawFavoriteCategory rows into FavoriteCategory values, one for each row
 * whose favorite flag is set. All rows are first indexed by id, so an ancestor is found even when
 * it is not a favorite itself. Each favorite's parentId chain is then walked upward, and the
 * collected path is reversed so it runs from the root down to the direct parent. The output keeps
 * the input order of the favorites.
 */
package app.favorites;

import app.markets.RawFavoriteCategory;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CategoryTreeMapper extends f8.k_2 implements e8.l_2 {
    public static final CategoryTreeMapper INSTANCE = new CategoryTreeMapper();

    public CategoryTreeMapper() {
        super(1);
    }

    @Override
    public final Object q(Object p1) {
        Iterable iterable = (List) p1;
        f8.j_2.f(iterable, "raw");
        int capacity = c9.u_2.B(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Maps each id to its row; a later row with a repeated id replaces the earlier one. The
        // capacity is never below 16.
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object next : iterable) {
            linkedHashMap.put(((RawFavoriteCategory) next).id, next);
        }
        List arrayList = new ArrayList();
        for (Object next2 : iterable) {
            if (((RawFavoriteCategory) next2).favorite) {
                arrayList.add(next2);
            }
        }
        Iterable iterable2 = (Iterable) arrayList;
        Collection<FavoriteCategory> arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it = iterable2.iterator();
        while (it.hasNext()) {
            RawFavoriteCategory category = (RawFavoriteCategory) it.next();
            RawFavoriteCategory current;
            List arr = new ArrayList();
            // Walk up the parent chain, collecting each ancestor
            for (UUID parentId = category.parentId; parentId != null; parentId = current.parentId) {
                // MapsKt.getValue throws NoSuchElementException when a parentId has no row in the
                // same input list.
                RawFavoriteCategory parentCategory = (RawFavoriteCategory) MapsKt.getValue(linkedHashMap, parentId);
                arr.add(new ParentCategory(parentId, parentCategory.name));
                current = parentCategory;
            }
            // Example: favorite C with parent B, B with parent A and A with no parent gives arr
            // [B, A], which is reversed to [A, B].
            List<ParentCategory> favCats = CollectionsKt.reversed(arr);
            arrayList2.add(new FavoriteCategory(category.id, category.name, favCats, category.productCount));
        }
        return arrayList2;
    }
}
