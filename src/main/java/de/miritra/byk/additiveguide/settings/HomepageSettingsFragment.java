/*
 * Lists four start destinations under a header and marks the one held in the view model's homepage
 * state. The constructor wires the binding inflater, the recycler accessor and a lazy view model.
 * createAdapter creates an empty adapter. invalidate rebuilds the whole list from string resources
 * each time the homepage value is a Success. The menu callbacks hide search and settings, and the
 * StateView methods forward to the library defaults.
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

import kotlin.collections.CollectionsKt;

import com.byk.additiveguide.R;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.Job;

import de.miritra.byk.additiveguide.databinding.FragmentHomepageSettingsBinding;

import kotlin.jvm.functions.Function2;
import functions.OneArgFunction;

import helpers.ViewBindings;

import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.DeliveryMode;
import com.airbnb.mvrx.Success;
import mavericks.StateView;
import com.airbnb.mvrx.MavericksViewModel;

import menu.MenuCallbacks;

import kotlin.reflect.KProperty;

import runtime.Checks;
import kotlin.reflect.KClass;
import runtime.LambdaBase;
import kotlin.reflect.KProperty1;
import runtime.PropertyReference;
import runtime.ReflectionSupport;

import app.settings.HomepageAdapterItem;
import app.settings.HomepageDestination;
import app.settings.HomepageSelectionHandler;
import app.settings.HomepageSettingsAdapter;
import app.settings.HomepageSettingsState;
import app.settings.HomepageSettingsViewModel;

import app.util.DbUtil;

import java.util.ArrayList;
import java.util.List;

public final class HomepageSettingsFragment extends BaseRecyclerFragment implements StateView, MenuCallbacks {
    
    /**
     * Holds the property reference for the delegated viewModel. It is filled by the static block
     * before any constructor reads it.
     */
    public static final KProperty<Object>[] properties;
    
    /**
     * Lazy holder of the HomepageSettingsViewModel, resolved on the first getValue call in
     * invalidate.
     */
    public final Lazy viewModelDelegate;
    
    @Override
    public LifecycleOwner getSubscriptionLifecycleOwner() {
        return StateView.Defaults.lifecycleOwner(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Object viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ((FragmentHomepageSettingsBinding)viewBinding).recyclerHomepage.setItemAnimator(null);
        final Object viewBinding2 = this.binding;
        Checks.checkNotNull(viewBinding2);
        final FragmentHomepageSettingsBinding fragmentHomepageSettingsBinding = (FragmentHomepageSettingsBinding) viewBinding2;
        fragmentHomepageSettingsBinding.recyclerHomepage.addItemDecoration(new DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL));
        // The menu provider lives only as long as the view, so it is dropped when the view is
        // destroyed.
        this.requireActivity().addMenuProvider(this, this.getViewLifecycleOwner());
    }
    
    @Override
    public Job onAsync(final MavericksViewModel viewModel, final KProperty1 asyncProperty, final DeliveryMode deliveryMode, final Function2 onFail, final Function2 onSuccess) {
        return StateView.Defaults.subscribe(this, viewModel, asyncProperty, deliveryMode, onFail, onSuccess);
    }
    
    @Override
    public void onDestroyOptionsMenu(final Menu menu) {
    }
    
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // Both ids must exist in the activity's menu, or findItem returns null and setVisible
        // throws.
        menu.findItem(R.id.search).setVisible(false);
        menu.findItem(R.id.settings).setVisible(false);
    }
    
    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter starts with no rows, and they arrive only through invalidate.
        return new HomepageSettingsAdapter(new HomepageSelectionHandler(this));
    }
    
    public HomepageSettingsFragment() {
        // Passes the singleton recycler accessor and binding inflater to the base recycler
        // fragment.
        super(RecyclerHomepageProperty.INSTANCE, FragmentHomepageSettingsBindingInflater.INSTANCE);

        final KClass vmClass = ReflectionSupport.classReference(HomepageSettingsViewModel.class);
        // The HomepageSettingsViewModel class reference is passed as both the view model class and
        // the state class argument.
        final HomepageViewModelFactory viewModelFactory = new HomepageViewModelFactory(vmClass, this, vmClass);
        final HomepageViewModelDelegateProvider vmDelegateProvider = new HomepageViewModelDelegateProvider(vmClass, viewModelFactory, vmClass);
        viewModelDelegate = vmDelegateProvider.E(this, properties[0]);
    }
    
    @Override
    public String getMvrxViewId() {
        // The view id of the view's internal view model.
        return StateView.Defaults.internalViewModel(this).viewId;
    }
    
    @Override
    public void invalidate() {
        // Runs on a state snapshot and returns Unit as the function contract requires.
        // requireActivity inside it throws if the fragment is detached.
        class HomepageStateObserver extends LambdaBase implements OneArgFunction
        {
            HomepageStateObserver() {
                super(1);
            }

            @Override
            public Object invoke(final Object obj) {
                final HomepageSettingsState state = (HomepageSettingsState) obj;
                final Async homepage = state.getHomepage();
                // While homepage is loading or has failed, nothing is submitted and the adapter
                // keeps its previous rows.
                if (homepage instanceof Success) {
                    // The header pair holds the title first and the description second.
                    final Pair header = new Pair((Object)HomepageSettingsFragment.this.requireActivity().getString(R.string.startscreen_title), (Object)HomepageSettingsFragment.this.requireActivity().getString(R.string.startscreen_description));
                    final String string = HomepageSettingsFragment.this.requireActivity().getString(R.string.title_start);
                    final String string2 = HomepageSettingsFragment.this.requireActivity().getString(R.string.start_description);
                    // The fixed order START, MARKETS, ADDITIVES, FAVORITES is the display order
                    // below the header.
                    final List<HomepageAdapterItem> toList = DbUtil.asList(new HomepageAdapterItem(string, string2, HomepageDestination.START), new HomepageAdapterItem(HomepageSettingsFragment.this.requireActivity().getString(R.string.markets_tabbar), HomepageSettingsFragment.this.requireActivity().getString(R.string.markets_description), HomepageDestination.MARKETS), new HomepageAdapterItem(HomepageSettingsFragment.this.requireActivity().getString(R.string.additives_tabbar), HomepageSettingsFragment.this.requireActivity().getString(R.string.additives_description), HomepageDestination.ADDITIVES), new HomepageAdapterItem(HomepageSettingsFragment.this.requireActivity().getString(R.string.favorites_tabbar), HomepageSettingsFragment.this.requireActivity().getString(R.string.favorites_description), HomepageDestination.FAVORITES));

                    // Mark the entry matching the current start screen as selected
                    final ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toList, 10));
                    for (final HomepageAdapterItem adapterItem : toList) {
                        // Compares by identity with the state's value. If the state holds MARKETS,
                        // only the second item gets isCurrentHomepage true, and the other three
                        // get false.
                        adapterItem.isCurrentHomepage = adapterItem.destination == homepage.invoke();
                        results.add(Unit.INSTANCE);
                    }
                    final RecyclerView.Adapter homepageAdapter = HomepageSettingsFragment.this.adapter;
                    // The adapter exists only after createAdapter has run, so checkNotNull fails
                    // fast otherwise.
                    Checks.checkNotNull(homepageAdapter);
                    final HomepageSettingsAdapter localHomepageAdapter = (HomepageSettingsAdapter)homepageAdapter;
                    // The header comes first and then one SettingItem per destination, so five
                    // rows in total.
                    ArrayList list = new ArrayList();
                    list.add(new HomepageSettingsAdapter.AdapterItem.HeaderItem(header));
                    for (final HomepageAdapterItem adapterItem2 : toList) {
                        list.add(new HomepageSettingsAdapter.AdapterItem.SettingItem(adapterItem2));
                    }
                    localHomepageAdapter.submitList(list);
                }
                return Unit.INSTANCE;
            }

        }

        // Setup viewmodel to observe its state and Update the UI accordingly
        ViewBindings.withState((HomepageSettingsViewModel) viewModelDelegate.getValue(), new HomepageStateObserver());
    }
    
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        return false;
    }
    
    @Override
    public void postInvalidate() {
        // Schedules a later invalidate through the StateView defaults.
        StateView.Defaults.postInvalidate(this);
    }
    
    static {
        // Describes a property named viewModel with its getter signature. It is used only as the
        // property argument of the delegate provider.
        final KProperty<Object>[] references = (KProperty<Object>[]) new KProperty[] { new PropertyReference(HomepageSettingsFragment.class, "viewModel", "getViewModel()Lde/miritra/byk/additiveguide/settings/HomepageSettingsViewModel;") };
        properties = references;
    }
}
