/*
 * Function object of arity 1 that `MarketsFragment` builds and `ViewModelDelegate` passes on as
 * the factory. When invoked it puts the fragment, its activity and its saved-state registry into a
 * `FragmentViewModelContext`. It then passes that context to a helper together with the view model
 * class, `MarketsState`, the key class name and the given state factory.
 */
package de.miritra.byk.additiveguide.markets;

import a9.f_2;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;

import c9.u_2;

import e8.l_2;

import kotlin.reflect.KClass;
import f8.k_2;

import app.markets.MarketsState;

import com.airbnb.mvrx.FragmentViewModelContext;
import com.airbnb.mvrx.MavericksStateFactory;

/**
 * Builds the view model for the fragment when invoked with its single argument, which must be a
 * MavericksStateFactory.
 */
public final class ViewModelFactory extends k_2 implements l_2 {
    public final KClass viewModelClass;
    public final Fragment fragment;
    public final KClass keyClass;

    /**
     * keyClass decides the key passed on in `q`. `MarketsFragment` gives the view model class
     * here, so the key is that class's name.
     */
    public ViewModelFactory(KClass viewModelClass, Fragment fragment, KClass keyClass) {
        super(1);

        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
        this.keyClass = keyClass;
    }

    @Override
    public Object q(Object o) {
        Fragment fragment = this.fragment;
        // `requireActivity` throws if the fragment is not attached, so this factory may only be
        // invoked once the fragment has an activity.
        FragmentViewModelContext viewModelContext = new FragmentViewModelContext(fragment.requireActivity(), p_2.d(fragment), fragment, fragment, fragment.getSavedStateRegistry());

        // The argument is cast to `MavericksStateFactory`, so passing anything else throws
        // ClassCastException before the helper runs.
        return f_2.r(u_2.q(this.viewModelClass), MarketsState.class, viewModelContext, u_2.q(this.keyClass).getName(),
                (MavericksStateFactory) o, 16);
    }
}
