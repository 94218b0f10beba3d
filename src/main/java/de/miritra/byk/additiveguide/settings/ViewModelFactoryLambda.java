/*
 * Factory lambda that is given a MavericksStateFactory and builds the dialog's view model from the
 * view model class, the dialog state class, a FragmentViewModelContext made from the captured
 * fragment, and the key class's name.
 */
package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;

import c9.u_2;

import e8.l_2;

import f8.k_2;

import app.settings.LanguagePackageSettingsDialogState;

import com.airbnb.mvrx.FragmentViewModelContext;
import com.airbnb.mvrx.MavericksStateFactory;

public final class ViewModelFactoryLambda extends k_2 implements l_2 {
    public final kotlin.reflect.KClass viewModelClass;
    public final Fragment fragment;
    public final kotlin.reflect.KClass keyClass;

    public ViewModelFactoryLambda(kotlin.reflect.KClass viewModelClass, Fragment fragment, kotlin.reflect.KClass keyClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
        this.keyClass = keyClass;
    }

    @Override
    public final Object q(Object o) {
        MavericksStateFactory stateFactory = (MavericksStateFactory) o;
        Fragment owner;
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while it is; the fragment itself is passed three times and also supplies its
        // saved-state registry.
        return a9.f_2.r(u_2.q(viewModelClass), LanguagePackageSettingsDialogState.class,
                new FragmentViewModelContext((owner = fragment).requireActivity(), p_2.d(owner), owner, owner, owner.getSavedStateRegistry()), u_2.q(keyClass).getName(),
                stateFactory, 16);
    }
}
