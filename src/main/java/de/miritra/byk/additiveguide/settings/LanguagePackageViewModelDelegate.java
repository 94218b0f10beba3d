/*
 * Builds the view model Lazy for the language package settings fragment. It keeps the view model
 * class, a factory and a key class. E checks its arguments and passes them on to p_2.h.a, together
 * with a ViewModelClassNameProvider over the key class and the LanguagePackageSettingsState class.
 */
package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;

import app.settings.LanguagePackageSettingsState;

import e8.l_2;

import f8.j_2;
import kotlin.jvm.internal.Reflection;

public final class LanguagePackageViewModelDelegate {

    public final kotlin.reflect.KClass viewModelClass;

    /**
     * Declared as l_2 but filled from a ViewModelFactory, so that type must be assignable to l_2.
     */
    public final l_2 factory;
    public final kotlin.reflect.KClass keyClass;

    public LanguagePackageViewModelDelegate(kotlin.reflect.KClass viewModelClass, ViewModelFactory factory, kotlin.reflect.KClass keyClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.factory = factory;
        this.keyClass = keyClass;
    }

    /**
     * thisRef must be a fragment, or the cast fails. This wires the property, view model class,
     * key-name supplier, state class and factory together.
     */
    public final kotlin.Lazy E(Object thisRef, kotlin.reflect.KProperty property) {
        Fragment fragment = (Fragment) thisRef;
        j_2.f(fragment, "thisRef");
        j_2.f(property, "property");
        // A fresh provider is created on each call. The state class is always
        // LanguagePackageSettingsState, whatever view model class was given.
        return p_2.h.a(fragment, property, this.viewModelClass, new ViewModelClassNameProvider(this.keyClass),
                Reflection.getOrCreateKotlinClass(LanguagePackageSettingsState.class), this.factory);
    }
}
