/*
 * Returns to the markets screen by popping the back stack down to marketsFragment; inclusive is
 * false, so marketsFragment itself stays on top.
 */
package app.markets;

import de.miritra.byk.additiveguide.markets.CategoryProductsListFragment;

public final class NavigateToMarketsAction extends f8.k_2 implements e8.a_2 {
    public final CategoryProductsListFragment fragment;

    public NavigateToMarketsAction(final CategoryProductsListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final java.lang.Object k() {
        e0.b_2.l(fragment).popBackStack(com.byk.additiveguide.R.id.marketsFragment, false);
        return t7.i_2.a;
    }
}
