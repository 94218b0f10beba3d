/*
 * Turns a view model class, a factory and a state class into a lazy view model bound to a
 * fragment. E casts its receiver to a Fragment and passes the fragment, the property, the stored
 * class, a name supplier built from the stored state class, the AppSettingsState class reference
 * and the factory to a helper that returns the Lazy.
 */
package de.miritra.byk.additiveguide.settings;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

import functions.OneArgFunction;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import runtime.ReflectionSupport;

import app.settings.AppSettingsState;

public final class AppSettingsViewModelDelegateProvider
{
    public final KClass viewModelClass;
    public final OneArgFunction viewModelFactory;
    public final KClass stateClass;

    public AppSettingsViewModelDelegateProvider(final KClass viewModelClass, final AppSettingsViewModelFactory viewModelFactory, final KClass stateClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.viewModelFactory = viewModelFactory;
        this.stateClass = stateClass;
    }
    
    public final Lazy E(final Object thisRef, final KProperty property) {
        // thisRef must be a Fragment, or this cast throws ClassCastException.
        final Fragment fragment = (Fragment) thisRef;
        return androidx.activity.p_2.h.a(fragment, property, this.viewModelClass, new ViewModelNameSupplier(this.stateClass), ReflectionSupport.classReference(AppSettingsState.class), this.viewModelFactory);
    }
}
