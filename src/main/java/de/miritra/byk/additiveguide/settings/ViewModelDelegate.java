package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.w_2;

import e8.l_2;

import f8.t_2;

import app.settings.LanguagePackageSettingsDialogState;

/**
 * Binds the fragment's viewModel property. viewModelProvider creates the instance, and
 * ViewModelKeyProvider derives its key from keyClass.
 */
public final class ViewModelDelegate extends w_2 {
    public final k8.b_2 viewModelClass;
    public final l_2 viewModelProvider;
    public final k8.b_2 keyClass;

    public ViewModelDelegate(f8.e_2 viewModelClass, ViewModelFactoryLambda viewModelProvider, f8.e_2 keyClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.viewModelProvider = viewModelProvider;
        this.keyClass = keyClass;
    }

    public final t7.c_2 provideDelegate(Object thisRef, k8.e_2 property) {
        // thisRef must be an n_2, otherwise this cast throws.
        n_2 fragment = (n_2) thisRef;
        return p_2.h.a(fragment, property, viewModelClass, new ViewModelKeyProvider(keyClass),
                t_2.a(LanguagePackageSettingsDialogState.class), viewModelProvider);
    }
}
