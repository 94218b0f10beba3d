package de.miritra.byk.additiveguide.additives;

import databinding.FragmentAdditivesFamilyBinding;

import f8.o_2;

/**
 * Reads recyclerAdditivesFamily from the binding for the base fragment.
 */
public final class RecyclerProperty extends o_2 {
    public static final RecyclerProperty INSTANCE = new RecyclerProperty();

    public RecyclerProperty() {
        super(FragmentAdditivesFamilyBinding.class, "recyclerAdditivesFamily", "getRecyclerAdditivesFamily()Landroidx/recyclerview/widget/RecyclerView;");
    }

    @Override
    public final Object get(Object obj) {
        return ((FragmentAdditivesFamilyBinding) obj).recyclerAdditivesFamily;
    }
}
