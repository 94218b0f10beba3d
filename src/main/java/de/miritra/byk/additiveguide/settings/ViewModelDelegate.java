/*
 * Supplies the Lazy view model for a fragment, passing the view model class, a name provider for
 * the key class, the dialog state class and the factory lambda to a single helper call.
 */
package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;

import e8.l_2;

import kotlin.jvm.internal.Reflection;

import app.settings.LanguagePackageSettingsDialogState;

public final class ViewModelDelegate {
    public final kotlin.reflect.KClass viewModelClass;
    public final l_2 viewModelProvider;
    public final kotlin.reflect.KClass keyClass;

    public ViewModelDelegate(kotlin.reflect.KClass viewModelClass, ViewModelFactoryLambda viewModelProvider, kotlin.reflect.KClass keyClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.viewModelProvider = viewModelProvider;
        this.keyClass = keyClass;
    }

    /**
     * thisRef must be a Fragment or the cast throws; the returned Lazy is what the fragment stores
     * in its viewModel field.
     */
    public final kotlin.Lazy provideDelegate(Object thisRef, kotlin.reflect.KProperty property) {
        Fragment fragment = (Fragment) thisRef;
        return p_2.h.a(fragment, property, viewModelClass, new ViewModelClassNameProvider(keyClass),
                Reflection.getOrCreateKotlinClass(LanguagePackageSettingsDialogState.class), viewModelProvider);
    }
}
