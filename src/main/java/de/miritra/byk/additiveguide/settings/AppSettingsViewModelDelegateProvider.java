package de.miritra.byk.additiveguide.settings;

import androidx.fragment.app.n_2;
import androidx.fragment.app.w_2;

import core.LazyValue;

import functions.OneArgFunction;

import reflect.ClassHandle;
import reflect.PropertyHandle;

import runtime.ClassRef;
import runtime.ReflectionSupport;

import app.settings.AppSettingsState;

/**
 * Gives a fragment its settings view model through a lazy delegate. The delegate builds the view
 * model with AppSettingsViewModelFactory.
 */
public final class AppSettingsViewModelDelegateProvider extends w_2
{
    public final ClassHandle viewModelClass;
    public final OneArgFunction viewModelFactory;
    public final ClassHandle stateClass;

    public AppSettingsViewModelDelegateProvider(final ClassRef viewModelClass, final AppSettingsViewModelFactory viewModelFactory, final ClassRef stateClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.viewModelFactory = viewModelFactory;
        this.stateClass = stateClass;
    }
    
    public final LazyValue E(final Object thisRef, final PropertyHandle property) {
        // thisRef must be the fragment itself, or the cast throws. Callers pass their own
        // properties[0].
        final n_2 fragment = (n_2) thisRef;
        return androidx.activity.p_2.h.a(fragment, property, this.viewModelClass, new ViewModelNameSupplier(this.stateClass), ReflectionSupport.classReference(AppSettingsState.class), this.viewModelFactory);
    }
}
