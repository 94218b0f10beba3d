package de.miritra.byk.additiveguide.favorites;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.w_2;

import e8.l_2;

import f8.e_2;
import f8.j_2;
import f8.t_2;

import app.favorites.FavoritesState;

import k8.b_2;

import t7.c_2;

public final class ViewModelDelegate
    extends w_2 {
    public final b_2 viewModelClass;
    public final l_2 factory;
    public final b_2 stateClass;

    public ViewModelDelegate(e_2 viewModelClass, ViewModelFactory viewModelFactory, e_2 keyClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.factory = viewModelFactory;
        this.stateClass = keyClass;
    }

    /**
     * thisRef must be an n_2, or the cast throws ClassCastException. The key comes from
     * ClassNameProvider as stateClass's name, and the state type is again fixed to FavoritesState.
     */
    public final c_2 E(Object thisRef, k8.e_2 property) {
        n_2 fe = (n_2)thisRef;
        j_2.f(fe, "thisRef");
        j_2.f(property, "property");
        ClassNameProvider classNameProvider = new ClassNameProvider(this.stateClass);
        e_2 stateClassReference = t_2.a(FavoritesState.class);
        return p_2.h.a(fe, property, this.viewModelClass, classNameProvider, stateClassReference, this.factory);
    }
}
