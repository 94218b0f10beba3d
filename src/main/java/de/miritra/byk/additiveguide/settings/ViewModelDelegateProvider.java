/*
 * Produces the Lazy that backs the fragment's viewModel property. The view model class, the state
 * factory and the naming class are captured at construction and passed, together with the
 * fragment, the property and the AppLanguageSettingsState class, to a helper whose Lazy E returns.
 */
package de.miritra.byk.additiveguide.settings;

import androidx.fragment.app.Fragment;

import app.settings.AppLanguageSettingsState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public final class ViewModelDelegateProvider {
    public final KClass $viewModelClass;
    public final Function1 $factory;
    public final KClass $viewModelNameClass;

    public ViewModelDelegateProvider(KClass viewModelClass, ViewModelStateFactory factory, KClass viewModelNameClass) {
        this.$viewModelClass = viewModelClass;
        this.$factory = factory;
        this.$viewModelNameClass = viewModelNameClass;
    }

    public final Lazy E(Object thisRef, KProperty property) {
        // A non-Fragment fails at the cast; a null passes the cast and is rejected by the next
        // check.
        Fragment fragment = (Fragment) thisRef;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return androidx.activity.p_2.h.a(fragment, property, this.$viewModelClass, new ViewModelClassNameProvider(this.$viewModelNameClass), Reflection.getOrCreateKotlinClass(AppLanguageSettingsState.class), this.$factory);
    }
}
