package de.miritra.byk.additiveguide.staticcontent;

import a9.f_2;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;

import c9.u_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import p2.a0_2;
import p2.m0_2;

/**
 * Builds the view model from the state factory, using the fragment's activity, the fragment itself
 * and the key class name.
 */
public final class ServiceAgreementViewModelFactory extends Lambda implements Function1 {
    public final Fragment $fragment;
    public final KClass $keyClass;
    public final KClass $viewModelClass;

    public ServiceAgreementViewModelFactory(ClassReference viewModelClass, Fragment fragment, ClassReference keyClass) {
        super(1);
        this.$viewModelClass = viewModelClass;
        this.$fragment = fragment;
        this.$keyClass = keyClass;
    }

    @Override
    public final Object invoke(Object obj) {
        m0_2 stateFactory = (m0_2) obj;
        // The argument must be non-null; a null throws before any view model work begins.
        Intrinsics.checkNotNullParameter(stateFactory, "stateFactory");
        Fragment fragment = this.$fragment;
        return f_2.r(u_2.getJavaClass(this.$viewModelClass), ServiceAgreementConfirmationState.class, new a0_2(fragment.requireActivity(), p_2.d(fragment), fragment), u_2.getJavaClass(this.$keyClass).getName(), stateFactory, 16);
    }
}
