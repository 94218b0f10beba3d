package de.miritra.byk.additiveguide.favorites;

import databinding.FragmentFavoritesBinding;

import f8.o_2;

/**
 * Property reference the base fragment uses to take the list view out of a
 * FragmentFavoritesBinding. get casts, so any other binding type throws ClassCastException.
 */
public final class RecyclerViewFavoritesProperty extends o_2 {
    public static final RecyclerViewFavoritesProperty INSTANCE = new RecyclerViewFavoritesProperty();

    @Override
    public final Object get(Object receiver) {
        return ((FragmentFavoritesBinding)receiver).recyclerViewFavorites;
    }

    public RecyclerViewFavoritesProperty() {
        super(FragmentFavoritesBinding.class, "recyclerViewFavorites", "getRecyclerViewFavorites()Landroidx/recyclerview/widget/RecyclerView;");
    }
}
