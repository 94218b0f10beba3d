package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;

import app.settings.LanguagePackageSettingsState;

import c9.u_2;

import e8.l_2;

import f8.j_2;
import f8.k_2;

import p2.a0_2;
import p2.m0_2;

/**
 * Creates the view model from the state factory it is given. It passes along a context built from
 * the fragment and keyClass's class name as the key.
 */
public final class ViewModelFactory extends k_2 implements l_2 {

    public final k8.b_2 viewModelClass;

    public final n_2 fragment;
    public final k8.b_2 keyClass;

    public ViewModelFactory(f8.e_2 viewModelClass, n_2 fragment, f8.e_2 keyClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
        this.keyClass = keyClass;
    }

    @Override
    public final Object q(Object o) {
        m0_2 stateFactory = (m0_2) o;
        j_2.f(stateFactory, "stateFactory");
        n_2 fragment = this.fragment;
        return a9.f_2.r(u_2.q(this.viewModelClass), LanguagePackageSettingsState.class,
                new a0_2(fragment.a0(), p_2.d(fragment), fragment), u_2.q(this.keyClass).getName(), stateFactory, 16);
    }
}
