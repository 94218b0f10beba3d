package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;

import c9.u_2;

import e8.l_2;

import f8.k_2;

import app.settings.LanguagePackageSettingsDialogState;

import p2.a0_2;
import p2.m0_2;

public final class ViewModelFactoryLambda extends k_2 implements l_2 {
    public final k8.b_2 viewModelClass;
    public final n_2 fragment;
    public final k8.b_2 keyClass;

    public ViewModelFactoryLambda(f8.e_2 viewModelClass, n_2 fragment, f8.e_2 keyClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
        this.keyClass = keyClass;
    }

    @Override
    public final Object q(Object o) {
        // Creates the view model for LanguagePackageSettingsDialogState from the given state
        // factory. The name of keyClass is used as its key, so one key class maps to one key
        // string.
        m0_2 stateFactory = (m0_2) o;
        n_2 owner;
        return a9.f_2.r(u_2.q(viewModelClass), LanguagePackageSettingsDialogState.class,
                new a0_2((owner = fragment).a0(), p_2.d(owner), owner), u_2.q(keyClass).getName(),
                stateFactory, 16);
    }
}
