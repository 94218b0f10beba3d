/*
 * Holds the view model class, its factory and a key class. E turns a fragment and a property into
 * the Lazy that supplies the service agreement view model.
 */
package de.miritra.byk.additiveguide.staticcontent;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.w_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public final class ServiceAgreementViewModelDelegate extends w_2 {
    public final Function1 $factory;
    public final KClass $keyClass;
    public final KClass $viewModelClass;

    public ServiceAgreementViewModelDelegate(ClassReference viewModelClass, ServiceAgreementViewModelFactory serviceAgreementViewModelFactory, ClassReference keyClass) {
        this.$viewModelClass = viewModelClass;
        this.$factory = serviceAgreementViewModelFactory;
        this.$keyClass = keyClass;
    }

    public final kotlin.Lazy E(Object obj, KProperty kProperty) {
        Fragment fragment = (Fragment) obj;
        // thisRef has to be a Fragment; any other object already fails the cast above.
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(kProperty, "property");
        // The key comes from StaticContentClassNameProvider as the key class's Java name. The
        // state class is fixed to ServiceAgreementConfirmationState, and the factory is passed
        // through unchanged.
        return p_2.h.a(fragment, kProperty, this.$viewModelClass, new StaticContentClassNameProvider(this.$keyClass), Reflection.getOrCreateKotlinClass(ServiceAgreementConfirmationState.class), this.$factory);
    }
}
