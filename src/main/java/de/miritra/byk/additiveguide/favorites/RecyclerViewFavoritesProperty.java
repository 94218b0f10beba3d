/*
 * Property reference that reads recyclerViewFavorites from a FragmentFavoritesBinding.
 * FavoritesFragment gives the shared INSTANCE to its base class to locate the list view. get
 * throws ClassCastException for any other receiver type.
 */
package de.miritra.byk.additiveguide.favorites;

import de.miritra.byk.additiveguide.databinding.FragmentFavoritesBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RecyclerViewFavoritesProperty extends PropertyReference1Impl {
    public static final RecyclerViewFavoritesProperty INSTANCE = new RecyclerViewFavoritesProperty();

    @Override
    public final Object get(Object receiver) {
        return ((FragmentFavoritesBinding)receiver).recyclerViewFavorites;
    }

    public RecyclerViewFavoritesProperty() {
        super(FragmentFavoritesBinding.class, "recyclerViewFavorites", "getRecyclerViewFavorites()Landroidx/recyclerview/widget/RecyclerView;", 0);
    }
}
