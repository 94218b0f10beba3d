/*
 * Hosts the service agreement confirmation screen. The base class inflates the view through
 * ServiceAgreementBindingFactory. A view model keyed by its own class name is obtained through
 * ServiceAgreementViewModelDelegate and ServiceAgreementViewModelFactory. onViewCreated wires the
 * four buttons to their click listeners. The r0_2 methods forward to helpers in r0_2.a_2.
 */
package de.miritra.byk.additiveguide.staticcontent;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import base.ViewBindingFragment;

import click.AgreeClickListener;

import app.document.db.ActionClickListener;
import app.staticcontent.ConfirmationClickListener;

import de.miritra.byk.additiveguide.databinding.FragmentServiceAgreementConfirmationBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Job;

import com.airbnb.mvrx.MavericksViewModel;
import p2.r0_2;
import com.airbnb.mvrx.DeliveryMode;

public final class ServiceAgreementConfirmationFragment extends ViewBindingFragment<FragmentServiceAgreementConfirmationBinding> implements r0_2 {
    /**
     * Metadata for the viewModel property; entry 0 is handed to the delegate so that the view
     * model is tied to that property.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public final kotlin.Lazy viewModelDelegate;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        delegatedProperties[0] = new f8.o_2(ServiceAgreementConfirmationFragment.class, "viewModel", "getViewModel()Lde/miritra/byk/additiveguide/staticcontent/ServiceAgreementConfirmationViewModel;");
        $$delegatedProperties = delegatedProperties;
    }

    public ServiceAgreementConfirmationFragment() {
        super(ServiceAgreementBindingFactory.INSTANCE);
        ClassReference viewModelClass = new ClassReference(ServiceAgreementConfirmationViewModel.class);
        ServiceAgreementViewModelFactory serviceAgreementViewModelFactory = new ServiceAgreementViewModelFactory(viewModelClass, this, viewModelClass);
        // One class reference serves as both the view model class and the key class, so the view
        // model's key is its own class name.
        this.viewModelDelegate = new ServiceAgreementViewModelDelegate(viewModelClass, serviceAgreementViewModelFactory, viewModelClass).E(this, $$delegatedProperties[0]);
    }

    @Override
    public final LifecycleOwner A() {
        return r0_2.a_2.b(this);
    }

    @Override
    public final void t() {
    }

    @Override
    public final void u() {
        r0_2.a_2.e(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is set by the base class only while the view exists; each non-null check fails
        // if this method runs outside that time.
        FragmentServiceAgreementConfirmationBinding serviceAgreementBinding = this.binding;
        Intrinsics.checkNotNull(serviceAgreementBinding);
        // One listener class serves both the service agreement and the cancel buttons, told apart
        // by the int argument 0 or 1.
        serviceAgreementBinding.serviceAgreement.setOnClickListener(new ConfirmationClickListener(this, 0));
        FragmentServiceAgreementConfirmationBinding privacyBinding = this.binding;
        Intrinsics.checkNotNull(privacyBinding);
        privacyBinding.privacy.setOnClickListener(new ActionClickListener(3, this));
        FragmentServiceAgreementConfirmationBinding agreeBinding = this.binding;
        Intrinsics.checkNotNull(agreeBinding);
        agreeBinding.agree.setOnClickListener(new AgreeClickListener(4, this));
        FragmentServiceAgreementConfirmationBinding cancelBinding = this.binding;
        Intrinsics.checkNotNull(cancelBinding);
        cancelBinding.cancel.setOnClickListener(new ConfirmationClickListener(this, 1));
    }

    @Override
    public final Job onAsync(MavericksViewModel viewModel, kotlin.reflect.KProperty1 property, DeliveryMode deliveryMode, Function2 onFail, Function2 onSuccess) {
        // Forwards this fragment together with the unchanged arguments to the shared helper.
        return r0_2.a_2.c(this, viewModel, property, deliveryMode, onFail, onSuccess);
    }

    @Override
    public final String p() {
        return r0_2.a_2.a(this).d;
    }
}
