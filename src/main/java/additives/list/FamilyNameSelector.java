package additives.list;

import de.miritra.byk.additiveguide.additives.Family;

/**
 * Used by getProductName as the map function, which gives the name as a String.
 */
public final class FamilyNameSelector extends f8.k_2 implements e8.l_2 {
    public static final FamilyNameSelector INSTANCE = new FamilyNameSelector();

    public FamilyNameSelector() {
        super(1);
    }

    @Override
    public final Object q(Object obj) {
        Family family = (Family) obj;
        f8.j_2.f(family, "family");
        return family.name;
    }
}
