/*
 * Receives a product UUID through q and navigates from the held family fragment to the product
 * fragment, using the controller that e0.b_2.l returns for that fragment.
 */
package additives.list;

import de.miritra.byk.additiveguide.additives.AdditivesFamilyFragment;

import java.util.UUID;

public final class FamilyClickHandler extends f8.k_2 implements e8.l_2 {

    public final AdditivesFamilyFragment fragment;

    public FamilyClickHandler(AdditivesFamilyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Navigates to the product with the clicked id.
    @Override
    public final Object q(Object o) {
        // The cast throws ClassCastException if q is given anything other than a UUID.
        UUID it = (UUID) o;
        final ActionAdditivesFamilyFragmentToAdditivesProductFragment action = new ActionAdditivesFamilyFragmentToAdditivesProductFragment(
            it
        );
        e0.b_2.l(this.fragment).navigate(action);
        return t7.i_2.a;
    }
}
