/*
 * Click callback for categories: q casts its single argument to UUID, builds
 * MarketsToCategoryProductsArgs from it and hands that to navigate on the object e0.b_2.l returns
 * for the held fragment.
 */
package app.markets;

import de.miritra.byk.additiveguide.markets.MarketsFragment;

import java.util.UUID;

/**
 * Passes the clicked category's UUID into a new MarketsToCategoryProductsArgs for the fragment.
 */
public final class CategoryClickHandler extends f8.k_2 implements e8.l_2 {
    public final MarketsFragment fragment;

    public CategoryClickHandler(MarketsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object q(Object arg0) {
        f8.j_2.f((UUID) arg0, "categoryId");
        e0.b_2.l(this.fragment).navigate(new MarketsToCategoryProductsArgs((UUID) arg0));
        return t7.i_2.a;
    }
}
