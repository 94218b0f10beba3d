package de.miritra.byk.additiveguide.markets;

import databinding.FragmentMarketsBinding;

import f8.o_2;

/**
 * Reads the recycler from the binding, and the name "usecaseRecylcer" must match the field
 * spelling as it stands.
 */
public final class UsecaseRecyclerProperty extends o_2 {
    public static final UsecaseRecyclerProperty INSTANCE = new UsecaseRecyclerProperty();

    public UsecaseRecyclerProperty() {
        super(FragmentMarketsBinding.class, "usecaseRecylcer", "getUsecaseRecylcer()Landroidx/recyclerview/widget/RecyclerView;");
    }

    @Override
    public Object get(Object receiver) {
        return ((FragmentMarketsBinding) receiver).usecaseRecylcer;
    }
}
