/*
 * Bottom-sheet dialog that shows settings for one language package. It inflates and binds its
 * layout, closes itself once the view model's action succeeds, and leaves state rendering to
 * StateRenderer. The view model is created lazily through ViewModelDelegate and
 * ViewModelFactoryLambda, with the view model class also used as the key. The binding field exists
 * only between onCreateView and onDestroyView, and StateRenderer reads it from this fragment on
 * every render. Two permission launchers are registered in the constructor; the second one, on
 * each result, runs a PackageDownloadHandler against the view model's current state.
 */
package de.miritra.byk.additiveguide.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;

import de.miritra.byk.additiveguide.core.DialogButton;

import app.di.MenuOrCallbackListener;

import e8.p_2;

import de.miritra.byk.additiveguide.databinding.DialogLanguagePackageSettingsBinding;

import f8.o_2;
import kotlin.jvm.internal.Reflection;

import app.settings.LanguagePackageSettingsDialogViewModel;

import kotlinx.coroutines.Job;

import p2.r0_2;
import com.airbnb.mvrx.UniqueOnly;
import com.airbnb.mvrx.DeliveryMode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LanguagePackageSettingsDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
        implements r0_2 {
    /**
     * Holds the single KProperty for viewModel; the static initializer fills it before any
     * constructor runs, so index 0 is ready for provideDelegate.
     */
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties;
    /**
     * Set in onCreateView and cleared in onDestroyView; any read outside that window sees null.
     */
    public DialogLanguagePackageSettingsBinding binding;
    /**
     * Lazy delegate built in the constructor; getViewModel resolves it on first use.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Both launchers use the RequestPermission contract, so their callbacks receive whether the
     * permission was granted.
     */
    public final ActivityResultLauncher<String> contentLauncher;
    public final ActivityResultLauncher<String> intentLauncher;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        o_2 viewModelProperty = new o_2(LanguagePackageSettingsDialogFragment.class, "viewModel",
                "getViewModel()Lde/miritra/byk/additiveguide/settings/LanguagePackageSettingsDialogViewModel;");
        properties[0] = viewModelProperty;
        delegatedProperties = properties;
    }

    // Uses the view's lifecycle owner while the view exists, otherwise the fragment itself.
    @Override
    public final LifecycleOwner A() {
        // Without a view the fragment itself is returned.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
        return viewLifecycleOwner == null ? this : viewLifecycleOwner;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn, and id is set to that child's ID just before
        // its check, so when a lookup comes back null the exception names exactly the missing
        // view; for example, a layout without delete ends here with id equal to R.id.delete.
        View view = inflater.inflate(com.byk.additiveguide.R.layout.dialog_language_package_settings, container, false);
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
                    // description and topBackground are only checked for presence and are not
                    // stored in the binding.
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
                                        // The layout's root must be a ConstraintLayout, otherwise
                                        // this cast throws ClassCastException.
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding here means later reads, such as StateRenderer's, see null until
        // onCreateView runs again.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Closes the dialog once the action has succeeded.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment$onViewCreated$2", f = "LanguagePackageSettingsDialogFragment.kt", l = {}, m = "invokeSuspend")
        final class PopOnSuccess extends SuspendLambda implements p_2<Object, Object, Object> {
            public PopOnSuccess(Continuation<? super PopOnSuccess> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<kotlin.Unit> create(Object o, Continuation<?> continuation) {
                // Each call returns a fresh instance bound to the given continuation; the incoming
                // value is not used.
                return (Continuation<kotlin.Unit>) (Continuation) new PopOnSuccess((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                a9.f_2.L(result);
                LanguagePackageSettingsDialogFragment fragment = LanguagePackageSettingsDialogFragment.this;
                e0.b_2.l(fragment)
                        .navigate(new androidx.navigation.ActionOnlyNavDirections(com.byk.additiveguide.R.id.action_languagePackageSettingsDialogFragment_pop));
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object n(Object o, Object continuation) {
                // Creates a new instance and runs it at once with Unit as the resumed result.
                return ((PopOnSuccess) (Object) create(o, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
        // Subscribes to the action field through ActionPropertyRef, with a UniqueOnly mode built
        // from a null id and a new PopOnSuccess as handler; this happens after the view exists, so
        // navigation runs against a live dialog.
        r0_2.a_2.d(this, getViewModel(), ActionPropertyRef.INSTANCE, subscriptionMode(null), new PopOnSuccess(null), 4);
    }

    @Override
    public final Job onAsync(com.airbnb.mvrx.MavericksViewModel viewModel, kotlin.reflect.KProperty1 property, DeliveryMode deliveryMode, kotlin.jvm.functions.Function2 onFail, kotlin.jvm.functions.Function2 onSuccess) {
        return r0_2.a_2.c(this, viewModel, property, deliveryMode, onFail, onSuccess);
    }

    public final LanguagePackageSettingsDialogViewModel getViewModel() {
        // The first call creates the view model through the factory, which calls requireActivity,
        // so it needs an attached fragment; later calls return the same instance.
        return (LanguagePackageSettingsDialogViewModel) viewModel.getValue();
    }

    public final UniqueOnly subscriptionMode(String customId) {
        return r0_2.a_2.f(this, customId);
    }

    @Override
    public final String p() {
        return r0_2.a_2.a(this).d;
    }

    @Override
    public final void t() {
        // A new StateRenderer is built on every call; it changes nothing until both the language
        // and the connection type are Success.
        a9.f_2.Q(getViewModel(), new StateRenderer(this));
    }

    @Override
    public final void u() {
        r0_2.a_2.e(this);
    }

    public LanguagePackageSettingsDialogFragment() {
        // One KClass serves as both the view model class and the key class for the factory and the
        // delegate.
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(LanguagePackageSettingsDialogViewModel.class);
        ViewModelFactoryLambda viewModelFactory = new ViewModelFactoryLambda(viewModelClass, this, viewModelClass);
        // provideDelegate receives delegatedProperties[0], which the static initializer has
        // already filled.
        viewModel = new ViewModelDelegate(viewModelClass, viewModelFactory, viewModelClass)
                .provideDelegate(this, delegatedProperties[0]);
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission contentContract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
        // registerForActivityResult is called during construction, which AndroidX requires to
        // happen before the fragment reaches the CREATED state.
        contentLauncher = registerForActivityResult(contentContract, new MenuOrCallbackListener(1, this));
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission intentContract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
        // The callback reads the view model's current state through withState and gives it to a
        // PackageDownloadHandler built on the same view model.
        intentLauncher = registerForActivityResult(intentContract, granted -> com.airbnb.mvrx.ViewModelStateContainerKt.withState(getViewModel(), new app.settings.PackageDownloadHandler(getViewModel())));
    }
}
