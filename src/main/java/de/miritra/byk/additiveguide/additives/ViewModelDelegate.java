package de.miritra.byk.additiveguide.additives;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.w_2;

import e8.l_2;

import f8.e_2;
import f8.j_2;

import additives.list.AdditivesState;

import t7.c_2;

public final class ViewModelDelegate extends w_2 {
    public final k8.b_2 viewModelClass;
    public final l_2 stateFactory;
    public final k8.b_2 modelClass;

    public ViewModelDelegate(e_2 viewModelClass, ViewModelStateFactory viewModelStateFactory, e_2 modelClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.stateFactory = viewModelStateFactory;
        this.modelClass = modelClass;
    }

    /**
     * The receiver must be an n_2 fragment and the property non-null. The view-model name is
     * supplied lazily by ViewModelSimpleName rather than computed here.
     */
    public final c_2 createViewModelDelegate(Object obj, k8.e_2 property) {
        n_2 fragment = (n_2) obj;
        j_2.f(fragment, "thisRef");
        j_2.f(property, "property");
        return p_2.h.a(fragment, property, this.viewModelClass, new ViewModelSimpleName(this.modelClass), f8.t_2.a(AdditivesState.class), this.stateFactory);
    }
}
