package de.miritra.byk.additiveguide.markets;

import a9.f_2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.h1_2;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.z_2;

import base.RecyclerFragment;

import com.airbnb.lottie.LottieAnimationView;

import databinding.FragmentMarketsBinding;

import e8.l_2;
import e8.p_2;

import f8.j_2;
import f8.k_2;
import f8.o_2;
import f8.t_2;

import java.util.ArrayList;
import java.util.List;

import app.markets.CategoryClickHandler;
import app.markets.CategoryListViewModel;
import app.markets.MarketsListAdapter;
import app.markets.MarketsState;
import markets.SubmitCallback;

import coroutines.i1_2;

import p2.m_2;
import p2.p1_2;
import p2.r0_2;
import p2.u_2;

import util.UpdateHooks;

/**
 * Shows markets as a three-column grid, where each market gets a full-width header row followed by
 * its categories and one footer row closes the list.
 */
public final class MarketsFragment extends RecyclerFragment implements r0_2 {
    public static final k8.e_2<Object>[] properties;

    @Override public final q_2 A() {
        return r0_2.a_2.b(this);
    }

    public final t7.c_2 viewModel;

    /**
     * Set after each list submission and cleared once the next layout pass posts its task, so that
     * task runs at most once per submitted list.
     */
    public boolean scrollToFirst;

    @SuppressWarnings("unchecked")
    public MarketsFragment() {
        super(UsecaseRecyclerProperty.INSTANCE, BindingInflater.INSTANCE);

        final f8.e_2 viewModelClass = t_2.a(CategoryListViewModel.class);
        this.viewModel = new ViewModelDelegate(viewModelClass, new ViewModelFactory(viewModelClass, MarketsFragment.this,
                viewModelClass), viewModelClass).E(this, properties[0]);

        // Starts true so a fresh fragment behaves like one that has just received a list.
        scrollToFirst = true;
    }

    @Override public final void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // Without saved state the flag starts true; otherwise the saved value survives recreation.
        scrollToFirst = savedInstanceState != null ? savedInstanceState.getBoolean("scrollToFirst") : true;
    }

    @Override public final void T(Bundle outState) {
        // Saved under the same key that M reads back.
        outState.putBoolean("scrollToFirst", scrollToFirst);
    }

    @Override public final i1_2 b(m_2 viewModelContext, o_2 viewModelProperty, u_2 savedStateHandle,
            p_2 key, p_2 viewModelClass) {
        return r0_2.a_2.c(this, viewModelContext, viewModelProperty, savedStateHandle, key, viewModelClass);
    }

    @Override public final void u() {
        r0_2.a_2.e(this);
    }

    @Override public final String p() {
        return r0_2.a_2.a(this).d;
    }

    @Override public final RecyclerView.e_2 createAdapter() {
        return new MarketsListAdapter(new CategoryClickHandler(this));
    }

    @Override public final LinearLayoutManager createLayoutManager() {
        s();
        // Three columns, and the span lookup below sizes each row against this count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(3) {
            @Override
            public void g0(RecyclerView.y_2 state) {
                super.g0(state);
                RecyclerView.e_2 adapter = MarketsFragment.this.adapter;
                j_2.c(adapter);
                // The task is posted only when the adapter has items; with an empty list the flag
                // stays set for a later pass.
                if (scrollToFirst && ((MarketsListAdapter) adapter).a() != 0) {
                    x1.a_2 binding = MarketsFragment.this.binding;
                    j_2.c(binding);
                    RecyclerView recyclerView = ((FragmentMarketsBinding) binding).usecaseRecylcer;
                    recyclerView.post(new h1_2(8, recyclerView));
                    // Cleared here so later layout passes take the else branch.
                    scrollToFirst = false;
                } else {
                    ((MarketsListAdapter) adapter).m(1);
                }
            }
        };

        gridLayoutManager.K = new GridLayoutManager.c_2() {
            @Override
            public int c(int position) {
                RecyclerView.e_2 adapter = MarketsFragment.this.adapter;
                j_2.c(adapter);
                int viewType = ((MarketsListAdapter) adapter).c(position);
                // View type 1 takes a single column, types 0 and 2 span the whole row.
                switch (viewType) {
                    case 0:
                    case 2:
                        return 3;
                    case 1:
                        return 1;
                    default:
                        // Any other view type gets -1, so each new view type needs its own case
                        // here.
                        return -1;
                }
            }
        };

        return gridLayoutManager;
    }

    @Override
    public final void t() {
        final class StateObserver extends k_2 implements l_2 {
            StateObserver() {
                super(1);
            }

            @Override
            public Object q(Object o) {
                MarketsState state = (MarketsState) o;
                j_2.f(state, "state");
                p2.b_2<List<t7.d_2<Market, List<Category>>>> request1 = state.market;
                if (request1 instanceof p1_2) {
                    List<t7.d_2<Market, List<Category>>> marketList = (List<t7.d_2<Market, List<Category>>>) ((p1_2) request1).b;
                    RecyclerView.e_2 adapter = MarketsFragment.this.adapter;
                    j_2.c(adapter);
                    final androidx.recyclerview.widget.t_2 listAdapter = (MarketsListAdapter) adapter;
                    UpdateHooks.beforeSubmit();
                    // The list is rebuilt in full on every state: for each market in order, a
                    // header and then its categories. An empty market list yields only the footer.
                    ArrayList<Object> items = new ArrayList<>();
                    for (t7.d_2<Market, List<Category>> pair : marketList) {
                        Market market = (Market) pair.g;
                        List<Category> categories = (List<Category>) pair.h;
                        items.add(new MarketsListAdapter.Item.MarketHeader(market));
                        for (Category category : categories) {
                            items.add(new MarketsListAdapter.Item.CategoryEntry(category));
                        }
                    }
                    items.add(MarketsListAdapter.Item.Footer.INSTANCE);
                    listAdapter.d.b(items, new SubmitCallback(1));
                    // Re-armed so the layout pass that follows this submission posts its task
                    // again.
                    scrollToFirst = true;
                }
                p2.b_2<Boolean> request = state.firstInteraction;
                if (request instanceof p1_2) {
                    // The hint shows while the stored value is false.
                    final boolean showFirstInteractionHint = !(Boolean) ((p1_2) request).b;
                    LottieAnimationView.b_2 playOption = LottieAnimationView.b_2.PLAY_OPTION;
                    x1.a_2 binding = MarketsFragment.this.binding;
                    j_2.c(binding);
                    LottieAnimationView animation = ((FragmentMarketsBinding) binding).scrollLottieAnimation;
                    if (showFirstInteractionHint) {
                        // These visibility checks keep a repeated state from restarting or
                        // re-stopping the animation.
                        if (animation.getVisibility() != View.VISIBLE) {
                            animation.setVisibility(View.VISIBLE);
                            animation.t.add(playOption);
                            animation.n.j();
                        }
                    } else if (animation.getVisibility() != View.GONE) {
                        animation.t.add(playOption);
                        z_2 drawable = animation.n;
                        // The drawable is stopped before the view is hidden.
                        drawable.l.clear();
                        drawable.h.cancel();
                        if (!drawable.isVisible()) {
                            drawable.S = 1;
                        }
                        animation.setVisibility(View.GONE);
                    }
                }
                return t7.i_2.a;
            }
        }

        final StateObserver observer = new StateObserver();

        f_2.Q((CategoryListViewModel) viewModel.getValue(), observer);
    }

    static {
        // The constructor reads properties[0], and Java runs this static block before any instance
        // is built, so the entry is always set by then.
        k8.e_2<Object>[] array = new k8.e_2[1];
        o_2 reference = new o_2(MarketsFragment.class, "viewModel",
                "getViewModel()Lde/miritra/byk/additiveguide/markets/MarketsViewModel;");
        t_2.a.getClass();
        array[0] = reference;
        properties = array;
    }
}
