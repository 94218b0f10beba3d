/*
 * Shows the app's settings as a list of six rows and reshapes that list whenever the settings view
 * model's state changes. The constructor gives the base recycler fragment a layout inflater and a
 * recycler accessor, and sets up a lazy view model delegate. createAdapter builds the fixed entry
 * list. invalidate reads the view model state and, once both of its async values have succeeded,
 * submits a filtered and refreshed copy of that list. The StateView methods forward to the library
 * defaults, and the menu callbacks hide the search and settings items while this screen is shown.
 */
package de.miritra.byk.additiveguide.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseRecyclerFragment;

import com.byk.additiveguide.R;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.Job;

import de.miritra.byk.additiveguide.databinding.FragmentAppSettingsBinding;

import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import kotlin.jvm.functions.Function2;
import functions.OneArgFunction;

import helpers.ViewBindings;

import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.DeliveryMode;
import com.airbnb.mvrx.Success;
import mavericks.StateView;
import com.airbnb.mvrx.MavericksViewModel;

import menu.MenuCallbacks;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.reflect.KProperty;

import runtime.Checks;
import kotlin.reflect.KClass;
import runtime.LambdaBase;
import kotlin.reflect.KProperty1;
import runtime.PropertyReference;
import runtime.ReflectionSupport;

import app.settings.ActionSettingsFragmentToStaticContentFragment;
import app.settings.AppSetting;
import app.settings.AppSettingsAdapter;
import app.settings.AppSettingsState;
import app.settings.AppSettingsViewModel;
import app.settings.SettingsNavigationHandler;

import app.util.DbUtil;

import java.util.ArrayList;
import java.util.List;

public final class AppSettingsFragment extends BaseRecyclerFragment implements StateView, MenuCallbacks {
    
    /**
     * Property references passed to the view model delegate. The static block fills the single
     * entry before any constructor reads properties[0].
     */
    public static final KProperty<Object>[] properties;
    
    /**
     * Lazy holder of the AppSettingsViewModel. It is built in the constructor and resolved on the
     * first getValue call, which happens in invalidate.
     */
    public final Lazy viewModelDelegate;
    
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // Both ids must exist in the menu the activity inflated, or findItem returns null and
        // setVisible throws.
        menu.findItem(R.id.search).setVisible(false);
        menu.findItem(R.id.settings).setVisible(false);
    }
    
    @Override
    public RecyclerView.Adapter createAdapter() {
        // The list order is the display order. Only the language packages entry has a non-null
        // update flag, and only the service agreement entry requires the agreement. The observer
        // in invalidate relies on both.
        final List<AppSetting> toList = DbUtil.asList(new AppSetting(R.string.applanguage_settings, new ActionOnlyNavDirections(R.id.action_settingsFragment_to_languageSettingsFragment), null, false, 12), new AppSetting(R.string.languagepackages_settings, new ActionOnlyNavDirections(R.id.action_settingsFragment_to_languagePackageSettingsFragment), Boolean.FALSE, false, 8), new AppSetting(R.string.startscreen_settings, new ActionOnlyNavDirections(R.id.action_settingsFragment_to_homepageSettingsFragment), null, false, 12), new AppSetting(R.string.data_protection_setting, new ActionSettingsFragmentToStaticContentFragment(StaticContentType.DATA_PRIVACY_STATEMENT), null, false, 12), new AppSetting(R.string.title_service_agreement, new ActionSettingsFragmentToStaticContentFragment(StaticContentType.SERVICE_AGREEMENT), null, true, 4), new AppSetting(R.string.legal_setting, new ActionSettingsFragmentToStaticContentFragment(StaticContentType.IMPRINT), null, false, 12));
        // The handler receives this fragment and goes to the adapter, together with the entry list
        // the adapter keeps.
        final SettingsNavigationHandler selectionHandler = new SettingsNavigationHandler(this);
        return new AppSettingsAdapter(toList, selectionHandler);
    }
    
    /**
     * Builds an observer and runs it against the current view model state through withState. The
     * list changes only when updateAvailable and serviceAgreement are both Success. While either
     * is still loading or has failed, the adapter keeps the rows it already shows.
     */
    @Override
    public void invalidate() {
        // A one-argument function that receives the state snapshot and returns Unit, as the
        // function contract requires.
        class SettingsStateObserver extends LambdaBase implements OneArgFunction
        {
            SettingsStateObserver() {
                super(1);
            }

            @Override
            public Object invoke(final Object obj) {
                final AppSettingsState state = (AppSettingsState) obj;
                final Async<Boolean> updateAvailable = state.getUpdateAvailable();
                if (updateAvailable instanceof Success) {
                    final Async<Boolean> serviceAgreement = state.getServiceAgreement();
                    if (serviceAgreement instanceof Success) {
                        final RecyclerView.Adapter adapter = AppSettingsFragment.this.adapter;
                        // The adapter exists only after createAdapter has run, so checkNotNull
                        // fails fast if invalidate comes first.
                        Checks.checkNotNull(adapter);
                        final AppSettingsAdapter settingsAdapter = (AppSettingsAdapter) adapter;
                        // Unboxing assumes that each Success carries a non-null Boolean.
                        final boolean updateAvailableValue = (Boolean) updateAvailable.invoke();
                        final boolean serviceAgreementValue = (Boolean) serviceAgreement.invoke();
                        // Drop entries that need the service agreement and refresh the entries carrying an indicator
                        final ArrayList<AppSetting> settings = new ArrayList<>();
                        // This filters the list built in createAdapter, which the adapter keeps as
                        // settings, so a row dropped earlier comes back.
                        for (AppSetting setting : settingsAdapter.settings) {
                            // Example: when serviceAgreementValue is false, the service agreement
                            // row has requiresServiceAgreement true and becomes null. It is then
                            // skipped, so five of the six rows are submitted.
                            if (setting.requiresServiceAgreement && !serviceAgreementValue) {
                                setting = null;
                            } else if (setting.updateAvailable != null) {
                                final NavDirections target = setting.target;
                                setting = new AppSetting(setting.label, target, updateAvailableValue, setting.requiresServiceAgreement);
                            }
                            if (setting != null) {
                                settings.add(setting);
                            }
                        }
                        // Every pass submits a fresh list, so the shown rows always match the
                        // latest state.
                        settingsAdapter.submitList(settings);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        final Lazy viewModelDelegate = this.viewModelDelegate;
        ViewBindings.withState((AppSettingsViewModel) viewModelDelegate.getValue(), new SettingsStateObserver());
    }
    
    @Override
    public LifecycleOwner getSubscriptionLifecycleOwner() {
        return StateView.Defaults.lifecycleOwner(this);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        // Runs first so the base class has set up the binding before it is read below.
        super.onViewCreated(view, bundle);
        final Object viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        final FragmentAppSettingsBinding fragmentAppSettingsBinding2 = (FragmentAppSettingsBinding) viewBinding;
        // Adds a vertical divider between rows.
        fragmentAppSettingsBinding2.recyclerAppSettings.addItemDecoration(new DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL));
        final Object viewBinding2 = this.binding;
        Checks.checkNotNull(viewBinding2);
        ((FragmentAppSettingsBinding) viewBinding2).recyclerAppSettings.setItemAnimator(null);
        // Tied to the view lifecycle, so the menu callbacks stop when the view is destroyed. Item
        // animations are switched off just above, so rows do not animate when invalidate swaps the
        // list.
        this.requireActivity().addMenuProvider(this, this.getViewLifecycleOwner());
    }
    
    @Override
    public Job onAsync(final MavericksViewModel viewModel, final KProperty1 asyncProperty, final DeliveryMode deliveryMode, final Function2 onFail, final Function2 onSuccess) {
        // The subscription follows the owner returned by getSubscriptionLifecycleOwner.
        return StateView.Defaults.subscribe(this, viewModel, asyncProperty, deliveryMode, onFail, onSuccess);
    }
    
    @Override
    public void onDestroyOptionsMenu(final Menu menu) {
    }
    
    public AppSettingsFragment() {
        // Passes the singleton recycler accessor and binding inflater to the base recycler
        // fragment.
        super(RecyclerAppSettingsProperty.INSTANCE, FragmentAppSettingsBindingInflater.INSTANCE);

        final KClass vmClass = ReflectionSupport.classReference(AppSettingsViewModel.class);
        // The same AppSettingsViewModel class reference is passed as both the view model class and
        // the state class argument.
        final AppSettingsViewModelFactory viewModelFactory = new AppSettingsViewModelFactory(vmClass, this, vmClass);
        AppSettingsViewModelDelegateProvider vmDelegateProvider = new AppSettingsViewModelDelegateProvider(vmClass, viewModelFactory, vmClass);
        // properties[0] names the delegated viewModel property. This depends on the static block
        // having run first.
        viewModelDelegate = vmDelegateProvider.E(this, properties[0]);
    }
    
    @Override
    public String getMvrxViewId() {
        // The view id of the view's internal view model.
        return StateView.Defaults.internalViewModel(this).viewId;
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Returning false leaves every menu selection unconsumed by this screen.
        return false;
    }
    
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
    }
    
    @Override
    public void postInvalidate() {
        // Schedules a later invalidate through the StateView defaults.
        StateView.Defaults.postInvalidate(this);
    }
    
    static {
        // Describes a property named viewModel with its getter signature. It is used only as the
        // property argument of the delegate provider.
        final KProperty<Object>[] references = (KProperty<Object>[]) new KProperty[] { new PropertyReference(AppSettingsFragment.class, "viewModel", "getViewModel()Lde/miritra/byk/additiveguide/settings/AppSettingsViewModel;") };
        properties = references;
    }
}
