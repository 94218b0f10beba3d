package de.miritra.byk.additiveguide.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseRecyclerFragment;

import com.byk.additiveguide.R;

import core.LazyValue;
import core.Unit;

import coroutines.JobHandle;

import databinding.FragmentAppSettingsBinding;

import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import functions.Callback;
import functions.OneArgFunction;

import helpers.ViewBindings;

import mavericks.AsyncValue;
import mavericks.DeliveryPolicy;
import mavericks.Loaded;
import mavericks.StateView;
import mavericks.StateViewModel;

import menu.MenuCallbacks;

import navigation.ActionDirections;
import navigation.NavDirections;

import reflect.PropertyHandle;

import runtime.Checks;
import runtime.ClassRef;
import runtime.LambdaBase;
import runtime.PropertyReference;
import runtime.ReflectionSupport;

import app.settings.ActionSettingsFragmentToStaticContentFragment;
import app.settings.AppSetting;
import app.settings.AppSettingsAdapter;
import app.settings.AppSettingsState;
import app.settings.AppSettingsViewModel;
import app.settings.SettingsNavigationHandler;

import utils.DbUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen with a fixed list of entries. The list is reduced once the view model state has
 * both the update flag and the service agreement flag loaded.
 */
public final class AppSettingsFragment extends BaseRecyclerFragment implements StateView, MenuCallbacks {
    
    public static final PropertyHandle<Object>[] properties;
    
    public final LazyValue viewModelDelegate;
    
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // Both items must exist in the menu. Menu.findItem returns null for an unknown id, so
        // setVisible would throw.
        menu.findItem(R.id.search).setVisible(false);
        menu.findItem(R.id.settings).setVisible(false);
    }
    
    @Override
    public RecyclerView.e_2 createAdapter() {
        // The list order is the display order. Only the language packages entry has a non-null
        // update flag, and only the service agreement entry requires the agreement. The observer
        // in subscribeToViewModel relies on both.
        final List<AppSetting> toList = DbUtil.asList(new AppSetting(R.string.applanguage_settings, new ActionDirections(R.id.action_settingsFragment_to_languageSettingsFragment), null, false, 12), new AppSetting(R.string.languagepackages_settings, new ActionDirections(R.id.action_settingsFragment_to_languagePackageSettingsFragment), Boolean.FALSE, false, 8), new AppSetting(R.string.startscreen_settings, new ActionDirections(R.id.action_settingsFragment_to_homepageSettingsFragment), null, false, 12), new AppSetting(R.string.data_protection_setting, new ActionSettingsFragmentToStaticContentFragment(StaticContentType.DATA_PRIVACY_STATEMENT), null, false, 12), new AppSetting(R.string.title_service_agreement, new ActionSettingsFragmentToStaticContentFragment(StaticContentType.SERVICE_AGREEMENT), null, true, 4), new AppSetting(R.string.legal_setting, new ActionSettingsFragmentToStaticContentFragment(StaticContentType.IMPRINT), null, false, 12));
        // The handler gets this fragment, so navigation runs from this screen.
        final SettingsNavigationHandler selectionHandler = new SettingsNavigationHandler(this);
        return new AppSettingsAdapter(toList, selectionHandler);
    }
    
    @Override
    public void subscribeToViewModel() {
        class SettingsStateObserver extends LambdaBase implements OneArgFunction
        {
            SettingsStateObserver() {
                super(1);
            }

            @Override
            public Object invoke(final Object obj) {
                final AppSettingsState state = (AppSettingsState) obj;
                final AsyncValue<Boolean> updateAvailable = state.updateAvailable;
                // Nothing changes until both values are Loaded. While either is loading or failed,
                // the adapter keeps the list built in createAdapter.
                if (updateAvailable instanceof Loaded) {
                    final AsyncValue<Boolean> serviceAgreement = state.serviceAgreement;
                    if (serviceAgreement instanceof Loaded) {
                        final RecyclerView.e_2 adapter = AppSettingsFragment.this.adapter;
                        // The adapter must already exist when state arrives. If it does not,
                        // checkNotNull throws.
                        Checks.checkNotNull(adapter);
                        final AppSettingsAdapter settingsAdapter = (AppSettingsAdapter) adapter;
                        // Unboxing throws if a Loaded value holds null.
                        final boolean updateAvailableValue = (Boolean) ((Loaded) updateAvailable).value;
                        final boolean serviceAgreementValue = (Boolean) ((Loaded) serviceAgreement).value;
                        // Drop entries that need the service agreement and refresh the entries carrying an indicator
                        final ArrayList<AppSetting> settings = new ArrayList<>();
                        // This filters the items the adapter currently holds, not the list built
                        // in createAdapter.
                        for (AppSetting setting : settingsAdapter.items) {
                            if (setting.requiresServiceAgreement && !serviceAgreementValue) {
                                // null marks an entry to drop. The check below skips it.
                                setting = null;
                            } else if (setting.updateAvailable != null) {
                                final NavDirections target = setting.target;
                                // Only entries created with a non-null flag get the current value.
                                // Entries created with null never show an update indicator.
                                setting = new AppSetting(setting.titleRes, target, updateAvailableValue, setting.requiresServiceAgreement);
                            }
                            if (setting != null) {
                                settings.add(setting);
                            }
                        }
                        settingsAdapter.o(settings);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // The view model is taken from the lazy delegate set up in the constructor.
        final LazyValue viewModelDelegate = this.viewModelDelegate;
        ViewBindings.withState((AppSettingsViewModel) viewModelDelegate.getValue(), new SettingsStateObserver());
    }
    
    @Override
    public q_2 getLifecycleOwner() {
        return StateView.Defaults.lifecycleOwner(this);
    }
    
    @Override
    public void W(final View view, final Bundle bundle) {
        super.W(view, bundle);
        final Object viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        final FragmentAppSettingsBinding fragmentAppSettingsBinding2 = (FragmentAppSettingsBinding) viewBinding;
        // The list needs the binding, so this must run after the base class has set it.
        fragmentAppSettingsBinding2.recyclerAppSettings.g(new androidx.recyclerview.widget.o_2(this.b0()));
        final Object viewBinding2 = this.binding;
        Checks.checkNotNull(viewBinding2);
        ((FragmentAppSettingsBinding) viewBinding2).recyclerAppSettings.setItemAnimator(null);
        this.a0().H(this, this.D());
    }
    
    @Override
    public JobHandle createViewModelHost(final StateViewModel fragment, final PropertyReference stateProperty, final DeliveryPolicy viewModelContext, final Callback initialStateProvider, final Callback stateKeyProvider) {
        return StateView.Defaults.subscribe(this, fragment, stateProperty, viewModelContext, initialStateProvider, stateKeyProvider);
    }
    
    @Override
    public void onDestroyOptionsMenu(final Menu menu) {
    }
    
    public AppSettingsFragment() {
        super(RecyclerAppSettingsProperty.INSTANCE, FragmentAppSettingsBindingInflater.INSTANCE);

        final ClassRef vmClass = ReflectionSupport.classReference(AppSettingsViewModel.class);
        // The same class reference fills both the view model slot and the state slot. The factory
        // therefore builds its name from the view model class.
        final AppSettingsViewModelFactory staticContentViewModelDelegateFactory = new AppSettingsViewModelFactory(vmClass, this, vmClass);
        AppSettingsViewModelDelegateProvider appSettingsViewModelAppSettingsStateAppSettingsViewModelDelegateProvider = new AppSettingsViewModelDelegateProvider(vmClass, staticContentViewModelDelegateFactory, vmClass);
        // properties is filled in the static initializer, which runs before any instance is
        // constructed.
        viewModelDelegate = appSettingsViewModelAppSettingsStateAppSettingsViewModelDelegateProvider.E(this, properties[0]);
    }
    
    @Override
    public String getToolbarTitle() {
        // The toolbar title is the view model's viewId.
        return StateView.Defaults.internalViewModel(this).viewId;
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Returning false leaves every item unhandled here.
        return false;
    }
    
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
    }
    
    @Override
    public void invalidate() {
        // Re-rendering is posted rather than run inline.
        StateView.Defaults.postInvalidate(this);
    }
    
    static {
        // Index 0 is the viewModel property that the constructor hands to the delegate provider.
        final PropertyHandle<Object>[] references = (PropertyHandle<Object>[]) new PropertyHandle[] { new PropertyReference(AppSettingsFragment.class, "viewModel", "getViewModel()Lde/miritra/byk/additiveguide/settings/AppSettingsViewModel;") };
        properties = references;
    }
}
