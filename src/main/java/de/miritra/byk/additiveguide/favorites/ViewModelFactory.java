/*
 * One-argument function that builds the view model when given a MavericksStateFactory. q packs the
 * owning fragment's activity, p_2.d of the fragment, the fragment itself and its
 * SavedStateRegistry into a FragmentViewModelContext. It then passes that context, the view-model
 * class, FavoritesState, the key class name and the state factory to f_2.r.
 */
package de.miritra.byk.additiveguide.favorites;

import a9.f_2;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;

import c9.u_2;

import e8.l_2;

import kotlin.reflect.KClass;
import f8.j_2;
import f8.k_2;

import app.favorites.FavoritesState;

import kotlin.reflect.KClass;

import com.airbnb.mvrx.FragmentViewModelContext;
import com.airbnb.mvrx.MavericksStateFactory;

public final class ViewModelFactory
    extends k_2
    implements l_2 {
    public final KClass viewModelClass;
    public final Fragment owner;
    public final KClass keyClass;

    /**
     * Only the name of keyClass is used, passed to f_2.r together with the
     * owner.
     */
    public ViewModelFactory(KClass viewModelClass, Fragment fragment, KClass keyClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.owner = fragment;
        this.keyClass = keyClass;
    }

    @Override // e8.l_2
    public final Object q(Object stateFactory2) {
        MavericksStateFactory stateFactory = (MavericksStateFactory) stateFactory2;
        j_2.f(stateFactory, "stateFactory");
        // requireActivity throws IllegalStateException when the fragment is not attached, so q can
        // only succeed while the owner is attached to an activity.
        return f_2.r(u_2.q(this.viewModelClass), FavoritesState.class, new FragmentViewModelContext(this.owner.requireActivity(), p_2.d(this.owner), this.owner, this.owner, this.owner.getSavedStateRegistry()), u_2.q(this.keyClass).getName(), stateFactory, 16);
    }
}
