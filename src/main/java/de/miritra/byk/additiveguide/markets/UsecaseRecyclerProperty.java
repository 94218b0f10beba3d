/*
 * Property reference that reads usecaseRecylcer from a `FragmentMarketsBinding`. `MarketsFragment`
 * hands the singleton to its superclass so that the recycler can be taken from the binding.
 */
package de.miritra.byk.additiveguide.markets;

import de.miritra.byk.additiveguide.databinding.FragmentMarketsBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UsecaseRecyclerProperty extends PropertyReference1Impl {
    public static final UsecaseRecyclerProperty INSTANCE = new UsecaseRecyclerProperty();

    public UsecaseRecyclerProperty() {
        super(FragmentMarketsBinding.class, "usecaseRecylcer", "getUsecaseRecylcer()Landroidx/recyclerview/widget/RecyclerView;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // receiver must be a `FragmentMarketsBinding`; any other object fails the cast.
        return ((FragmentMarketsBinding) receiver).usecaseRecylcer;
    }
}
