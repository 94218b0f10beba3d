/*
 * Takes a clicked category id and navigates from the fragment with an
 * ActionCategoryProductsListFragmentSelf built from that id.
 */
package app.markets;

import de.miritra.byk.additiveguide.markets.CategoryProductsListFragment;

import java.util.UUID;

public final class CategoryItemClickHandler extends f8.k_2 implements e8.l_2 {
    public final CategoryProductsListFragment fragment;

    public CategoryItemClickHandler(final CategoryProductsListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final java.lang.Object q(final java.lang.Object o) {
        // The single argument must be a UUID; any other type throws ClassCastException.
        final UUID categoryId = (UUID)o;
        f8.j_2.f((Object)categoryId, "categoryId");
        e0.b_2.l(fragment).navigate(new ActionCategoryProductsListFragmentSelf(categoryId));
        return t7.i_2.a;
    }
}
