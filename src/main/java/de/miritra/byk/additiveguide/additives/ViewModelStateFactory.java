/*
 * Receives a MavericksStateFactory and builds a FragmentViewModelContext from the fragment's
 * activity, the fragment itself and its saved-state registry. It passes that context to f_2.r
 * together with the view-model class, AdditivesState and the model class's name.
 */
package de.miritra.byk.additiveguide.additives;

import a9.f_2;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;

import c9.u_2;

import e8.l_2;

import kotlin.reflect.KClass;
import f8.j_2;
import f8.k_2;

import additives.list.AdditivesState;

import com.airbnb.mvrx.FragmentViewModelContext;
import com.airbnb.mvrx.MavericksStateFactory;

public final class ViewModelStateFactory extends k_2 implements l_2 {
    public final KClass viewModelClass;
    public final Fragment fragment;
    public final KClass modelClass;

    public ViewModelStateFactory(KClass viewModelClass, Fragment fragment, KClass modelClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
        this.modelClass = modelClass;
    }

    @Override // e8.l_2
    public final Object q(Object obj) {
        MavericksStateFactory stateFactory = (MavericksStateFactory) obj;
        j_2.f(stateFactory, "stateFactory");
        // requireActivity throws an IllegalStateException when the fragment is not attached, so q
        // must run only while the fragment is attached.
        return f_2.r(u_2.q(this.viewModelClass), AdditivesState.class, new FragmentViewModelContext(this.fragment.requireActivity(), p_2.d(this.fragment), this.fragment, this.fragment, this.fragment.getSavedStateRegistry()), u_2.q(this.modelClass).getName(), stateFactory, 16);
    }
}
