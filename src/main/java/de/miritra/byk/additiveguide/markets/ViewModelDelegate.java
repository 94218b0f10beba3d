package de.miritra.byk.additiveguide.markets;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;
import com.airbnb.mvrx.MavericksDelegateProvider;

import e8.l_2;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import f8.j_2;
import kotlin.jvm.internal.Reflection;

import app.markets.MarketsState;

public final class ViewModelDelegate extends MavericksDelegateProvider {
    public final KClass viewModelClass;
    public final l_2 factory;
    public final KClass keyClass;

    public ViewModelDelegate(KClass viewModelClass, ViewModelFactory factory, KClass keyClass) {
        this.viewModelClass = viewModelClass;
        this.factory = factory;
        this.keyClass = keyClass;
    }

    /**
     * thisRef must be a fragment, since anything else fails the cast. The key class is passed on
     * wrapped in ViewModelClassNameSupplier, and the factory given at construction
     * is reused.
     */
    public kotlin.Lazy provideDelegate(Object thisRef, KProperty property) {
        j_2.f((Fragment) thisRef, "thisRef");
        j_2.f(property, "property");

        return p_2.h.a((Fragment) thisRef,
                property, this.viewModelClass, new ViewModelClassNameSupplier(this.keyClass),
                Reflection.getOrCreateKotlinClass(MarketsState.class), this.factory);
    }
}
