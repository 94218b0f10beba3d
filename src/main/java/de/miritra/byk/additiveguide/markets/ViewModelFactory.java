package de.miritra.byk.additiveguide.markets;

import a9.f_2;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;

import c9.u_2;

import e8.l_2;

import f8.e_2;
import f8.k_2;

import app.markets.MarketsState;

import p2.a0_2;
import p2.m0_2;

/**
 * Builds the view model for the fragment held in f when invoked with its single argument, which
 * must be an m0_2.
 */
public final class ViewModelFactory extends k_2 implements l_2 {
    public final k8.b_2 ownerClass;
    public final n_2 f;
    public final k8.b_2 viewModelClass;

    public ViewModelFactory(e_2 ownerClass, n_2 fragment, e_2 viewModelClass) {
        super(1);

        this.ownerClass = ownerClass;
        this.f = fragment;
        this.viewModelClass = viewModelClass;
    }

    @Override
    public Object q(Object o) {
        n_2 f = this.f;
        // A new context is built on every call.
        a0_2 viewModelContext = new a0_2(f.a0(), p_2.d(f), f);

        return f_2.r(u_2.q(this.ownerClass), MarketsState.class, viewModelContext, u_2.q(this.viewModelClass).getName(),
                (m0_2) o, 16);
    }
}
