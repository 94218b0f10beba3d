package de.miritra.byk.additiveguide.additives;

import a9.f_2;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;

import c9.u_2;

import e8.l_2;

import f8.e_2;
import f8.j_2;
import f8.k_2;

import additives.list.AdditivesState;

import p2.a0_2;
import p2.m0_2;

/**
 * Builds AdditivesViewModel from the state factory it receives. Both class fields hold the same
 * class when built by AdditivesFamilyFragment.
 */
public final class ViewModelStateFactory extends k_2 implements l_2 {
    public final k8.b_2 viewModelClass;
    public final n_2 fragment;
    public final k8.b_2 modelClass;

    public ViewModelStateFactory(e_2 viewModelClass, n_2 fragment, e_2 modelClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
        this.modelClass = modelClass;
    }

    @Override // e8.l_2
    public final Object q(Object obj) {
        m0_2 stateFactory = (m0_2) obj;
        j_2.f(stateFactory, "stateFactory");
        // Passes the model class's Java name together with AdditivesState.class and the incoming
        // state factory.
        return f_2.r(u_2.q(this.viewModelClass), AdditivesState.class, new a0_2(this.fragment.a0(), p_2.d(this.fragment), this.fragment), u_2.q(this.modelClass).getName(), stateFactory, 16);
    }
}
