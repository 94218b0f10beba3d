/*
 * Orders FavoritesAdapter.Item values by name through c9.u_2.j; any other element type fails the
 * cast.
 */
package app.favorites;

import java.util.Comparator;

public final class ItemNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return c9.u_2.j(((FavoritesAdapter.Item) t).name, ((FavoritesAdapter.Item) t2).name);
    }
}
