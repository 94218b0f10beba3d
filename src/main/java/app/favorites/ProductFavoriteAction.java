/*
 * Click handler for a favourite product: given the product's UUID, it navigates from the
 * favourites fragment through the global product-page action carrying that id.
 */
package app.favorites;

import app.navargs.ActionGlobalProductPageFragment;

import de.miritra.byk.additiveguide.favorites.FavoritesFragment;

import java.util.UUID;

public final
class ProductFavoriteAction extends f8.k_2 implements e8.l_2 {
    public final FavoritesFragment fragment;

    public ProductFavoriteAction(final FavoritesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object q(final Object o) {
        final UUID productId = (UUID) o;
        f8.j_2.f(productId, "productId");
        e0.b_2.l(this.fragment).navigate(new ActionGlobalProductPageFragment(productId));
        return t7.i_2.a;
    }
}
