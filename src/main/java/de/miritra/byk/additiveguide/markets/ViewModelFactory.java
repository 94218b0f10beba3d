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
 * Builds the view model for the fragment held in f when invoked with its single argument, which
 * must be an m0_2.
 */
public final class ViewModelFactory extends k_2 implements l_2 {
    public final KClass ownerClass;
    public final Fragment f;
    public final KClass viewModelClass;

    public ViewModelFactory(KClass ownerClass, Fragment fragment, KClass viewModelClass) {
        super(1);

        this.ownerClass = ownerClass;
        this.f = fragment;
        this.viewModelClass = viewModelClass;
    }

    @Override
    public Object q(Object o) {
        Fragment f = this.f;
        // A new context is built on every call.
        FragmentViewModelContext viewModelContext = new FragmentViewModelContext(f.requireActivity(), p_2.d(f), f, f, f.getSavedStateRegistry());

        return f_2.r(u_2.q(this.ownerClass), MarketsState.class, viewModelContext, u_2.q(this.viewModelClass).getName(),
                (MavericksStateFactory) o, 16);
    }
}
