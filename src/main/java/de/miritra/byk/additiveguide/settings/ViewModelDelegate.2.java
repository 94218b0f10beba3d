package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.w_2;

import app.settings.LanguagePackageSettingsState;

import e8.l_2;

import f8.j_2;
import f8.t_2;

public final class ViewModelDelegate extends w_2 {

    public final k8.b_2 viewModelClass;

    public final l_2 factory;
    public final k8.b_2 keyClass;

    public ViewModelDelegate(f8.e_2 viewModelClass, ViewModelFactory factory, f8.e_2 keyClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.factory = factory;
        this.keyClass = keyClass;
    }

    /**
     * thisRef must be a fragment, or the cast fails. This wires the property, view model class,
     * key-name supplier, state class and factory together.
     */
    public final t7.c_2 E(Object thisRef, k8.e_2 property) {
        n_2 fragment = (n_2) thisRef;
        j_2.f(fragment, "thisRef");
        j_2.f(property, "property");
        return p_2.h.a(fragment, property, this.viewModelClass, new ViewModelClassNameProvider(this.keyClass),
                t_2.a(LanguagePackageSettingsState.class), this.factory);
    }
}
