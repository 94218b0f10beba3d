package de.miritra.byk.additiveguide.favorites;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;
import com.airbnb.mvrx.MavericksDelegateProvider;

import e8.l_2;

import kotlin.reflect.KClass;
import f8.j_2;
import kotlin.jvm.internal.Reflection;

import app.favorites.FavoritesState;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

public final class ViewModelDelegate
    extends MavericksDelegateProvider {
    public final KClass viewModelClass;
    public final l_2 factory;
    public final KClass keyClass;

    public ViewModelDelegate(KClass viewModelClass, ViewModelFactory viewModelFactory, KClass keyClass) {
        super();
        this.viewModelClass = viewModelClass;
        this.factory = viewModelFactory;
        this.keyClass = keyClass;
    }

    /**
     * thisRef must be an n_2, or the cast throws ClassCastException. The key comes from
     * ClassNameProvider as keyClass's name, and the state type is again fixed to FavoritesState.
     */
    public final Lazy provideDelegate(Object thisRef, KProperty property) {
        Fragment fe = (Fragment)thisRef;
        j_2.f(fe, "thisRef");
        j_2.f(property, "property");
        ClassNameProvider classNameProvider = new ClassNameProvider(this.keyClass);
        KClass stateClassReference = Reflection.getOrCreateKotlinClass(FavoritesState.class);
        return p_2.h.a(fe, property, this.viewModelClass, classNameProvider, stateClassReference, this.factory);
    }
}
