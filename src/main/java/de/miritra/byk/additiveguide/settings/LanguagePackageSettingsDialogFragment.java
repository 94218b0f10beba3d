package de.miritra.byk.additiveguide.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q_2;

import de.miritra.byk.additiveguide.core.DialogButton;

import app.di.MenuOrCallbackListener;

import e8.p_2;

import f6.DialogLanguagePackageSettingsBinding;

import f8.o_2;
import f8.t_2;

import app.settings.LanguagePackageSettingsDialogViewModel;

import coroutines.i1_2;

import p2.r0_2;
import p2.r1_2;
import p2.u_2;

import z7.i_2;

/**
 * Bottom-sheet dialog for one language package. StateRenderer draws the state, and a successful
 * action closes the dialog through PopOnSuccess.
 */
public final class LanguagePackageSettingsDialogFragment extends com.google.android.material.bottomsheet.c_2
        implements r0_2 {
    /**
     * Holds the reference for the viewModel property. The constructor reads index 0, which the
     * static block fills before any instance exists.
     */
    public static final k8.e_2<Object>[] delegatedProperties;
    /**
     * Set in N and cleared in P, so it is non-null only while the view exists. StateRenderer
     * re-reads and checks it before every use.
     */
    public DialogLanguagePackageSettingsBinding binding;
    public final t7.c_2 viewModel;
    public final m_2 contentLauncher;
    public final m_2 intentLauncher;

    static {
        k8.e_2[] properties = new k8.e_2[1];
        o_2 viewModelProperty = new o_2(LanguagePackageSettingsDialogFragment.class, "viewModel",
                "getViewModel()Lde/miritra/byk/additiveguide/settings/LanguagePackageSettingsDialogViewModel;");
        properties[0] = viewModelProperty;
        delegatedProperties = properties;
    }

    // Uses the view's lifecycle owner while the view exists, otherwise the fragment itself.
    @Override
    public final q_2 A() {
        Object owner = V.e;
        // A value equal to LiveData.j counts as unset, and the fragment itself is then returned.
        q_2 viewLifecycleOwner = (q_2) (owner == LiveData.j ? null : owner);
        return viewLifecycleOwner == null ? this : viewLifecycleOwner;
    }

    @Override
    public final View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.byk.additiveguide.R.layout.dialog_language_package_settings, container, false);
        // id is advanced before each lookup, so a null result names the first missing view in the
        // exception below. description and topBackground must exist but are not kept in the
        // binding.
        int id = com.byk.additiveguide.R.id.availableUpdates;
        TextView availableUpdates = (TextView) a9.f_2.p(view, com.byk.additiveguide.R.id.availableUpdates);
        if (availableUpdates != null) {
            id = com.byk.additiveguide.R.id.close;
            ImageButton close = (ImageButton) a9.f_2.p(view, com.byk.additiveguide.R.id.close);
            if (close != null) {
                id = com.byk.additiveguide.R.id.delete;
                DialogButton delete = (DialogButton) a9.f_2.p(view, com.byk.additiveguide.R.id.delete);
                if (delete != null) {
                    id = com.byk.additiveguide.R.id.description;
                    if ((TextView) a9.f_2.p(view, com.byk.additiveguide.R.id.description) != null) {
                        id = com.byk.additiveguide.R.id.download;
                        DialogButton download = (DialogButton) a9.f_2.p(view, com.byk.additiveguide.R.id.download);
                        if (download != null) {
                            id = com.byk.additiveguide.R.id.title;
                            TextView title = (TextView) a9.f_2.p(view, com.byk.additiveguide.R.id.title);
                            if (title != null) {
                                id = com.byk.additiveguide.R.id.topBackground;
                                if (a9.f_2.p(view, com.byk.additiveguide.R.id.topBackground) != null) {
                                    id = com.byk.additiveguide.R.id.update;
                                    DialogButton update = (DialogButton) a9.f_2.p(view,
                                            com.byk.additiveguide.R.id.update);
                                    if (update != null) {
                                        // Assumes the layout's root is a ConstraintLayout,
                                        // otherwise the cast throws.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new DialogLanguagePackageSettingsBinding(root, availableUpdates,
                                                close, delete, download, title, update);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void P() {
        // Cleared before super so no reference to the destroyed view hierarchy remains.
        binding = null;
        super.P();
    }

    @Override
    public final void W(View view, Bundle savedInstanceState) {
        // Closes the dialog once the action has succeeded.
        @z7.e_2(c = "de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment$onViewCreated$2", f = "LanguagePackageSettingsDialogFragment.kt", l = {}, m = "invokeSuspend")
        final class PopOnSuccess extends i_2 implements p_2 {
            public PopOnSuccess(x7.d_2<? super PopOnSuccess> continuation) {
                super(2, (x7.d_2) continuation);
            }

            @Override
            public final x7.d_2<t7.Unit> b(Object o, x7.d_2<?> continuation) {
                return (x7.d_2<t7.Unit>) (x7.d_2) new PopOnSuccess((x7.d_2) continuation);
            }

            @Override
            public final Object h(Object result) {
                a9.f_2.L(result);
                LanguagePackageSettingsDialogFragment fragment = LanguagePackageSettingsDialogFragment.this;
                // Navigates with the pop action, which closes this dialog.
                e0.b_2.l(fragment)
                        .n(new d1.a_2(com.byk.additiveguide.R.id.action_languagePackageSettingsDialogFragment_pop));
                return t7.Unit.a;
            }

            @Override
            public final Object n(Object o, Object continuation) {
                return ((PopOnSuccess) (Object) b(o, (x7.d_2) continuation)).h(t7.Unit.a);
            }
        }
        // Watches the state's action field through ActionPropertyRef, with PopOnSuccess as the
        // success handler.
        r0_2.a_2.d(this, getViewModel(), ActionPropertyRef.INSTANCE, subscriptionMode(null), new PopOnSuccess(null), 4);
    }

    @Override
    public final i1_2 b(p2.m_2 viewModel, o_2 property, u_2 deliveryMode, p_2 onFail, p_2 onSuccess) {
        return r0_2.a_2.c(this, viewModel, property, deliveryMode, onFail, onSuccess);
    }

    public final LanguagePackageSettingsDialogViewModel getViewModel() {
        // Resolved through the delegate built in the constructor.
        return (LanguagePackageSettingsDialogViewModel) viewModel.getValue();
    }

    public final r1_2 subscriptionMode(String customId) {
        return r0_2.a_2.f(this, customId);
    }

    @Override
    public final String p() {
        return r0_2.a_2.a(this).d;
    }

    @Override
    public final void t() {
        // Redraws the dialog from the current view-model state.
        a9.f_2.Q(getViewModel(), new StateRenderer(this));
    }

    @Override
    public final void u() {
        r0_2.a_2.e(this);
    }

    public LanguagePackageSettingsDialogFragment() {
        // The same class is passed as model class and key class. Its name therefore becomes the
        // view-model key, for example the full name of LanguagePackageSettingsDialogViewModel.
        f8.e_2 viewModelClass = t_2.a(LanguagePackageSettingsDialogViewModel.class);
        ViewModelFactoryLambda viewModelFactory = new ViewModelFactoryLambda(viewModelClass, this, viewModelClass);
        viewModel = new ViewModelDelegate(viewModelClass, viewModelFactory, viewModelClass)
                .provideDelegate(this, delegatedProperties[0]);
        c.c_2 contentContract = new c.c_2();
        // Each launcher gets its own contract instance.
        contentLauncher = Z(new MenuOrCallbackListener(1, this), contentContract);
        c.c_2 intentContract = new c.c_2();
        intentLauncher = Z(new p0.e_2(this), intentContract);
    }
}
