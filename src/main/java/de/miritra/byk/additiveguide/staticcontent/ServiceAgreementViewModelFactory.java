/*
 * Given a Mavericks state factory, creates the service agreement view model for the held fragment,
 * with ServiceAgreementConfirmationState as its state type.
 */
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

import com.airbnb.mvrx.FragmentViewModelContext;
import com.airbnb.mvrx.MavericksStateFactory;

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
        MavericksStateFactory stateFactory = (MavericksStateFactory) obj;
        Intrinsics.checkNotNullParameter(stateFactory, "stateFactory");
        Fragment fragment = this.$fragment;
        // The context is built from the fragment's activity, the fragment itself and its saved
        // state registry, so requireActivity throws if the fragment is not attached. The key is
        // the key class's Java name, the same value the delegate's provider yields.
        return f_2.r(u_2.getJavaClass(this.$viewModelClass), ServiceAgreementConfirmationState.class, new FragmentViewModelContext(fragment.requireActivity(), p_2.d(fragment), fragment, fragment, fragment.getSavedStateRegistry()), u_2.getJavaClass(this.$keyClass).getName(), stateFactory, 16);
    }
}
