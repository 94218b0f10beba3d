/*
 * A one-argument Kotlin lambda that takes a product UUID and navigates from the held fragment to
 * the product page, with that id as the action argument.
 */
package additives.list;

import de.miritra.byk.additiveguide.additives.AdditivesProductFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.navargs.ActionGlobalProductPageFragment;

import java.util.UUID;

public final class ProductIdClickHandler extends Lambda implements Function1 {
    public final AdditivesProductFragment fragment;

    public ProductIdClickHandler(AdditivesProductFragment additivesProductFragment) {
        // The 1 passed to the superclass is the lambda's arity.
        super(1);
        this.fragment = additivesProductFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a UUID, or this cast throws.
        UUID productId = (UUID) obj;
        e0.b_2.l(this.fragment).navigate(new ActionGlobalProductPageFragment(productId));
        // Unit is returned because the Function1 contract for a Kotlin lambda with no result
        // requires it.
        return Unit.INSTANCE;
    }
}
