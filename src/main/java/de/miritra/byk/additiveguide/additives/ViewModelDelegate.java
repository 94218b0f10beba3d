/*
 * Supplies the Lazy view model for a fragment property. It hands p_2.h.a the view-model class, a
 * ViewModelClassNameProvider built on the key class, the AdditivesState class and the state
 * factory.
 */
package de.miritra.byk.additiveguide.additives;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;
import com.airbnb.mvrx.MavericksDelegateProvider;

import e8.l_2;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import f8.j_2;

import additives.list.AdditivesState;

import kotlin.Lazy;

public final class ViewModelDelegate extends MavericksDelegateProvider {
    public final KClass viewModelClass;
    /**
     * Holds the ViewModelStateFactory passed to the constructor, typed as l_2.
     */
    public final l_2 stateFactory;
    public final KClass keyClass;

    public ViewModelDelegate(KClass viewModelClass, ViewModelStateFactory viewModelStateFactory, KClass keyClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.stateFactory = viewModelStateFactory;
        this.keyClass = keyClass;
    }

    /**
     * The receiver must be a fragment and the property non-null. The view-model name is
     * supplied lazily by ViewModelClassNameProvider rather than computed here.
     */
    public final Lazy provideDelegate(Object obj, KProperty property) {
        Fragment fragment = (Fragment) obj;
        j_2.f(fragment, "thisRef");
        j_2.f(property, "property");
        // The state class is always AdditivesState, whatever viewModelClass is.
        return p_2.h.a(fragment, property, this.viewModelClass, new ViewModelClassNameProvider(this.keyClass), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdditivesState.class), this.stateFactory);
    }
}
