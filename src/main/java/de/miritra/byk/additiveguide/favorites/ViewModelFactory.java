package de.miritra.byk.additiveguide.favorites;

import a9.f_2;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;

import c9.u_2;

import e8.l_2;

import f8.e_2;
import f8.j_2;
import f8.k_2;

import app.favorites.FavoritesState;

import k8.b_2;

import p2.a0_2;
import p2.m0_2;

public final class ViewModelFactory
    extends k_2
    implements l_2 {
    public final b_2 viewModelClass;
    public final n_2 owner;
    public final b_2 stateClass;

    /**
     * keyClass is stored as stateClass. Only its name is used, passed to f_2.r together with the
     * owner.
     */
    public ViewModelFactory(e_2 viewModelClass, n_2 fragment, e_2 keyClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.owner = fragment;
        this.stateClass = keyClass;
    }

    @Override // e8.l_2
    public final Object q(Object stateFactory2) {
        m0_2 stateFactory = (m0_2) stateFactory2;
        j_2.f(stateFactory, "stateFactory");
        // The state type is fixed to FavoritesState, whatever classes were given.
        return f_2.r(u_2.q(this.viewModelClass), FavoritesState.class, new a0_2(this.owner.a0(), p_2.d(this.owner), this.owner), u_2.q(this.stateClass).getName(), stateFactory, 16);
    }
}
