/*
 * Shows additive families in a two-column grid fed by AdditivesViewModel state. The constructor
 * hands the superclass the RecyclerView accessor and the layout inflater, then builds a lazy view
 * model through ViewModelDelegate and a ViewModelStateFactory bound to this fragment. On each
 * invalidation the fragment passes the view model's state to StateObserver. StateObserver puts a
 * successfully loaded family list into the FamilyAdapter made by createAdapter. The other
 * MavericksView members forward to their default implementations.
 */
package de.miritra.byk.additiveguide.additives;

import a9.f_2;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e8.l_2;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KClass;
import f8.j_2;
import f8.k_2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import additives.list.AdditivesState;
import additives.list.AdditivesViewModel;
import additives.list.FamilyAdapter;
import additives.list.FamilyClickHandler;

import java.util.List;

import kotlinx.coroutines.Job;

import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.DeliveryMode;
import com.airbnb.mvrx.MavericksView;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.Success;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

import t7.i_2;
import kotlin.Lazy;

import base.MavericksRecyclerFragment;

public final class AdditivesFamilyFragment extends MavericksRecyclerFragment {
    /**
     * Holds one property reference, for viewModel. The constructor passes element 0 to
     * provideDelegate, so this array and that index must stay in step.
     */
    public static final KProperty[] propertyDelegates;
    /**
     * Set once in the constructor from ViewModelDelegate.provideDelegate. invalidate casts its
     * value to AdditivesViewModel, so the delegate must produce that type.
     */
    public final Lazy viewModel;

    @Override
    public final LifecycleOwner getSubscriptionLifecycleOwner() {
        return MavericksView.DefaultImpls.getSubscriptionLifecycleOwner(this);
    }

    @Override
    public final Job onAsync(MavericksViewModel viewModel, final KProperty1 property, final DeliveryMode mode, final Function2 callback, final Function2 otherCallback) {
        return MavericksView.DefaultImpls.onAsync(this, viewModel, property, mode, callback, otherCallback);
    }

    @Override
    public final RecyclerView.Adapter createAdapter() {
        // StateObserver later casts the fragment's adapter to FamilyAdapter, so returning another
        // adapter type here would fail with a ClassCastException on the first successful load.
        return new FamilyAdapter(new FamilyClickHandler(this));
    }

    @Override
    public final LinearLayoutManager createLayoutManager() {
        // The grid has two spans.
        return new GridLayoutManager(requireContext(), 2);
    }

    @Override
    public final String getMvrxViewId() {
        return MavericksView.DefaultImpls.getMvrxViewId(this);
    }

    @Override
    public final void invalidate() {
        // Hands the view model and a fresh StateObserver to f_2.Q. The list itself is updated in
        // StateObserver.q, which receives an AdditivesState.
        f_2.Q((AdditivesViewModel) viewModel.getValue(), new StateObserver());
    }

    @Override
    public final void postInvalidate() {
        MavericksView.DefaultImpls.postInvalidate(this);
    }

    static {
        // Built in the static initializer, so it is ready before any constructor reads
        // propertyDelegates[0].
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(AdditivesFamilyFragment.class, "viewModel", "getViewModel()Lde/miritra/byk/additiveguide/additives/AdditivesViewModel;", 0);
        properties[0] = viewModelProperty;
        propertyDelegates = properties;
    }

    public AdditivesFamilyFragment() {
        // The superclass receives the accessor for the binding's RecyclerView and the inflater
        // that creates that binding.
        super(RecyclerProperty.INSTANCE, BindingInflater.INSTANCE);
        // The same KClass serves as the view-model class and as the key class for both the factory
        // and the delegate.
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(AdditivesViewModel.class);
        ViewModelStateFactory stateFactory = new ViewModelStateFactory(viewModelClass, this, viewModelClass);
        // Assigned only after super returns, so viewModel is still unset while the superclass
        // constructor runs.
        this.viewModel = new ViewModelDelegate(viewModelClass, stateFactory, viewModelClass).provideDelegate(this, propertyDelegates[0]);
    }

    /** Hands the loaded families to the grid adapter. */
    public final class StateObserver extends k_2 implements l_2 {
        public StateObserver() {
            super(1);
        }

        @Override // e8.l_2
        public final Object q(Object obj) {
            // Callers must pass an AdditivesState, or the cast throws a ClassCastException.
            AdditivesState state = (AdditivesState) obj;
            j_2.f(state, "state");
            Async<List<Family>> families = state.getFamilies();
            // Only a Success result replaces the adapter's list. Any other state leaves the current
            // list shown.
            if (families instanceof Success) {
                KProperty[] delegatedProperties = AdditivesFamilyFragment.propertyDelegates;
                // Reads the fragment's adapter anew on each call, so the adapter must already have
                // been created by the time state arrives.
                RecyclerView.Adapter adapter = AdditivesFamilyFragment.this.adapter;
                j_2.c(adapter);
                ((FamilyAdapter) adapter).submitList((List) ((Success) families).invoke());
            }
            return i_2.a;
        }
    }
}
