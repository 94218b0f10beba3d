package de.miritra.byk.additiveguide.additives;

import a9.f_2;

import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e8.l_2;
import e8.p_2;

import f8.e_2;
import f8.j_2;
import f8.k_2;
import f8.o_2;
import f8.t_2;

import additives.list.AdditivesState;
import additives.list.AdditivesViewModel;
import additives.list.FamilyAdapter;
import additives.list.FamilyClickHandler;

import java.util.List;

import coroutines.i1_2;

import p2.m_2;
import p2.p1_2;
import p2.r0_2;
import p2.u_2;

import t7.c_2;
import t7.i_2;

import ui.BaseFragment;

/**
 * Shows additive families in a grid, fed from AdditivesViewModel state.
 */
public final class AdditivesFamilyFragment extends BaseFragment implements r0_2 {
    public static final k8.e_2[] propertyDelegates;
    public final c_2 viewModel;

    @Override
    public final q_2 A() {
        return r0_2.a_2.b(this);
    }

    @Override
    public final i1_2 b(m_2 viewModel, final o_2 property, final u_2 mode, final p_2 callback, final p_2 otherCallback) {
        return r0_2.a_2.c(this, viewModel, property, mode, callback, otherCallback);
    }

    @Override
    public final RecyclerView.e_2 createRecyclerAdapter() {
        return new FamilyAdapter(new FamilyClickHandler(this));
    }

    @Override
    public final LinearLayoutManager createLayoutManager() {
        b0();
        // The grid has two spans. b0() is called first.
        return new GridLayoutManager(2);
    }

    @Override
    public final String p() {
        return r0_2.a_2.a(this).d;
    }

    @Override
    public final void t() {
        // StateObserver receives each AdditivesState from the view model.
        f_2.Q((AdditivesViewModel) viewModel.getValue(), new StateObserver());
    }

    @Override
    public final void u() {
        r0_2.a_2.e(this);
    }

    static {
        // Slot 0 must stay the viewModel property. The constructor passes propertyDelegates[0] to
        // the view-model delegate.
        k8.e_2[] properties = new k8.e_2[1];
        o_2 viewModelProperty = new o_2(AdditivesFamilyFragment.class, "viewModel", "getViewModel()Lde/miritra/byk/additiveguide/additives/AdditivesViewModel;");
        t_2.a.getClass();
        properties[0] = viewModelProperty;
        propertyDelegates = properties;
    }

    public AdditivesFamilyFragment() {
        super(RecyclerProperty.INSTANCE, BindingInflater.INSTANCE);
        final e_2 viewModelClass = t_2.a(AdditivesViewModel.class);
        ViewModelStateFactory stateFactory = new ViewModelStateFactory(viewModelClass, this, viewModelClass);
        // This relies on propertyDelegates being filled by the static block, which always runs
        // before any instance is built.
        this.viewModel = new ViewModelDelegate(viewModelClass, stateFactory, viewModelClass).createViewModelDelegate(this, propertyDelegates[0]);
    }

    /** Hands the loaded families to the grid adapter. */
    public final class StateObserver extends k_2 implements l_2 {
        public StateObserver() {
            super(1);
        }

        @Override // e8.l_2
        public final Object q(Object obj) {
            AdditivesState state = (AdditivesState) obj;
            j_2.f(state, "state");
            p2.b_2<List<Family>> families = state.families;
            // Only a p1_2 result replaces the adapter's list. Any other state leaves the current
            // list shown.
            if (families instanceof p1_2) {
                k8.e_2[] delegatedProperties = AdditivesFamilyFragment.propertyDelegates;
                RecyclerView.e_2 adapter = AdditivesFamilyFragment.this.recyclerAdapter;
                j_2.c(adapter);
                ((FamilyAdapter) adapter).o((List) ((p1_2) families).b);
            }
            return i_2.a;
        }
    }
}
