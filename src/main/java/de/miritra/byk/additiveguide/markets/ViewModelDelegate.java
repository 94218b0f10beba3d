package de.miritra.byk.additiveguide.markets;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.w_2;

import e8.l_2;

import f8.e_2;
import f8.j_2;
import f8.t_2;

import app.markets.MarketsState;

public final class ViewModelDelegate extends w_2 {
    public final k8.b_2 ownerClass;
    public final l_2 factory;
    public final k8.b_2 viewModelClass;

    public ViewModelDelegate(e_2 ownerClass, ViewModelFactory factory, e_2 viewModelClass) {
        this.ownerClass = ownerClass;
        this.factory = factory;
        this.viewModelClass = viewModelClass;
    }

    /**
     * thisRef must be a fragment, since anything else fails the cast. The view model class is
     * passed on wrapped in ProductCategoryNameSupplierTwo, and the factory given at construction
     * is reused.
     */
    public t7.c_2 E(Object thisRef, k8.e_2 property) {
        j_2.f((n_2) thisRef, "thisRef");
        j_2.f(property, "property");

        return p_2.h.a((n_2) thisRef,
                property, this.ownerClass, new ProductCategoryNameSupplierTwo(this.viewModelClass),
                t_2.a(MarketsState.class), this.factory);
    }
}
