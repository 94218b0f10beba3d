/*
 * Property reference that reads recyclerAdditivesFamily from a FragmentAdditivesFamilyBinding.
 * AdditivesFamilyFragment passes its single instance to the superclass.
 */
package de.miritra.byk.additiveguide.additives;

import de.miritra.byk.additiveguide.databinding.FragmentAdditivesFamilyBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RecyclerProperty extends PropertyReference1Impl {
    public static final RecyclerProperty INSTANCE = new RecyclerProperty();

    public RecyclerProperty() {
        super(FragmentAdditivesFamilyBinding.class, "recyclerAdditivesFamily", "getRecyclerAdditivesFamily()Landroidx/recyclerview/widget/RecyclerView;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a FragmentAdditivesFamilyBinding, or the cast throws a
        // ClassCastException.
        return ((FragmentAdditivesFamilyBinding) obj).recyclerAdditivesFamily;
    }
}
