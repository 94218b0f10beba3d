/*
 * Builds the settings view model when given a MavericksStateFactory by handing a9.f_2.r the view
 * model class, LanguagePackageSettingsState, a fragment-scoped context, a key name and that
 * factory.
 */
package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;

import app.settings.LanguagePackageSettingsState;

import c9.u_2;

import e8.l_2;

import f8.j_2;
import f8.k_2;

import com.airbnb.mvrx.FragmentViewModelContext;
import com.airbnb.mvrx.MavericksStateFactory;

public final class ViewModelFactory extends k_2 implements l_2 {

    public final kotlin.reflect.KClass viewModelClass;

    /**
     * The fragment serves as the context's owner and supplies its activity and saved-state
     * registry, so it must be attached when q runs.
     */
    public final Fragment fragment;
    public final kotlin.reflect.KClass keyClass;

    public ViewModelFactory(kotlin.reflect.KClass viewModelClass, Fragment fragment, kotlin.reflect.KClass keyClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
        this.keyClass = keyClass;
    }

    @Override
    public final Object q(Object o) {
        MavericksStateFactory stateFactory = (MavericksStateFactory) o;
        j_2.f(stateFactory, "stateFactory");
        Fragment fragment = this.fragment;
        return a9.f_2.r(u_2.q(this.viewModelClass), LanguagePackageSettingsState.class,
                new FragmentViewModelContext(fragment.requireActivity(), p_2.d(fragment), fragment, fragment, fragment.getSavedStateRegistry()), u_2.q(this.keyClass).getName(), stateFactory, 16);
    }
}
