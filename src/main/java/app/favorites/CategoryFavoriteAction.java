/*
 * Click handler for a favourite category: given the category's UUID, it navigates from the
 * favourites fragment to the category products list for that id.
 */
package app.favorites;

import de.miritra.byk.additiveguide.favorites.FavoritesFragment;

import java.util.UUID;

public final class CategoryFavoriteAction extends f8.k_2 implements e8.l_2 {
    public final FavoritesFragment fragment;

    public CategoryFavoriteAction(final FavoritesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object q(final Object o) {
        final UUID categoryId = (UUID) o;
        f8.j_2.f(categoryId, "categoryId");
        e0.b_2.l(fragment).navigate(new ActionFavoritesFragmentToCategoryProductsListFragment(categoryId));
        return t7.i_2.a;
    }
}
