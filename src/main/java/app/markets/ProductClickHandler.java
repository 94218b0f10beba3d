/*
 * Takes a clicked product id and navigates from the fragment with an
 * ActionGlobalProductPageFragment carrying that id.
 */
package app.markets;

import app.navargs.ActionGlobalProductPageFragment;
import de.miritra.byk.additiveguide.markets.CategoryProductsListFragment;

import java.util.UUID;

public final class ProductClickHandler extends f8.k_2 implements e8.l_2 {
    public final CategoryProductsListFragment fragment;

    public ProductClickHandler(final CategoryProductsListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final java.lang.Object q(final java.lang.Object o) {
        // The argument must be a UUID; anything else throws ClassCastException.
        final UUID productId = (UUID)o;
        f8.j_2.f((Object)productId, "productId");
        e0.b_2.l(fragment).navigate(new ActionGlobalProductPageFragment(productId));
        return t7.i_2.a;
    }
}
