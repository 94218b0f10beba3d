/*
 * Shows markets and their categories in a three-column grid, driven by the state of a
 * `CategoryListViewModel`. The constructor gives the superclass the binding inflater and the
 * recycler accessor, and builds the view model lazily through `ViewModelDelegate` and
 * `ViewModelFactory`. Each `invalidate` turns a loaded market list into adapter items and shows or
 * hides a hint animation. The flag `scrollToFirst` is shared: `invalidate` sets it after new data,
 * and the layout manager's post-layout hook acts once and clears it. The flag also survives
 * recreation through the saved instance state.
 */
package de.miritra.byk.additiveguide.markets;

import a9.f_2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.h1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.MavericksRecyclerFragment;

import com.airbnb.lottie.LottieAnimationView;

import de.miritra.byk.additiveguide.databinding.FragmentMarketsBinding;

import e8.l_2;
import kotlin.jvm.functions.Function2;

import f8.j_2;
import f8.k_2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import app.markets.CategoryClickHandler;
import app.markets.CategoryListViewModel;
import app.markets.MarketsListAdapter;
import app.markets.MarketsState;

import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.DeliveryMode;
import com.airbnb.mvrx.MavericksView;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.Success;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;
import kotlinx.coroutines.Job;

public final class MarketsFragment extends MavericksRecyclerFragment {
    /**
     * Holds the property reference for viewModel at index 0, which the constructor passes to
     * `provideDelegate`. The static initialiser fills it before any instance can be built.
     */
    public static final KProperty<Object>[] properties;

    @Override public final LifecycleOwner getSubscriptionLifecycleOwner() {
        return MavericksView.DefaultImpls.getSubscriptionLifecycleOwner(this);
    }

    /**
     * Lazy handle to the view model; `invalidate` reads it through `getValue`.
     */
    public final Lazy viewModel;

    /**
     * While true, the next completed layout that has items posts a task to the recycler and clears
     * the flag. While it is set, that hook does not switch the adapter's restoration policy to
     * ALLOW.
     */
    public boolean scrollToFirst;

    @SuppressWarnings("unchecked")
    public MarketsFragment() {
        // Besides the two accessors, the superclass presumably supplies the adapter and binding
        // fields that this class reads, since the code here assigns neither.
        super(UsecaseRecyclerProperty.INSTANCE, BindingInflater.INSTANCE);

        final kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(CategoryListViewModel.class);
        // The view model class is passed to the delegate and the factory both as the class to
        // create and as the key class, so the key becomes its class name.
        this.viewModel = new ViewModelDelegate(viewModelClass, new ViewModelFactory(viewModelClass, MarketsFragment.this,
                viewModelClass), viewModelClass).provideDelegate(this, properties[0]);

        scrollToFirst = true;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment has no bundle and starts with true. A recreated one takes back whatever
        // value was saved, so a task already posted before recreation is not repeated.
        scrollToFirst = savedInstanceState != null ? savedInstanceState.getBoolean("scrollToFirst") : true;
    }

    @Override public final void onSaveInstanceState(Bundle outState) {
        // Stored under the same key that `onCreate` reads.
        outState.putBoolean("scrollToFirst", scrollToFirst);
    }

    @Override public final Job onAsync(MavericksViewModel viewModel, KProperty1 asyncProperty, DeliveryMode deliveryMode,
            Function2 onFail, Function2 onSuccess) {
        return MavericksView.DefaultImpls.onAsync(this, viewModel, asyncProperty, deliveryMode, onFail, onSuccess);
    }

    @Override public final void postInvalidate() {
        MavericksView.DefaultImpls.postInvalidate(this);
    }

    @Override public final String getMvrxViewId() {
        return MavericksView.DefaultImpls.getMvrxViewId(this);
    }

    @Override public final RecyclerView.Adapter createAdapter() {
        // Item clicks go to a `CategoryClickHandler` bound to this fragment.
        return new MarketsListAdapter(new CategoryClickHandler(this));
    }

    @Override public final LinearLayoutManager createLayoutManager() {
        // The grid has 3 columns, which matches the full-row span of 3 returned by the lookup
        // below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                RecyclerView.Adapter adapter = MarketsFragment.this.adapter;
                // adapter must already exist; layout runs only after the recycler has been set up
                // with it.
                j_2.c(adapter);
                // Runs after every layout pass. The task is posted only when the flag is set and
                // the adapter has items, and clearing the flag keeps it to once per data load.
                // Posting defers the work until the current layout has finished. Every other pass
                // allows the adapter to restore saved scroll state.
                if (scrollToFirst && ((MarketsListAdapter) adapter).getItemCount() != 0) {
                    Object binding = MarketsFragment.this.binding;
                    j_2.c(binding);
                    RecyclerView recyclerView = ((FragmentMarketsBinding) binding).usecaseRecylcer;
                    recyclerView.post(new h1_2(8, recyclerView));
                    scrollToFirst = false;
                } else {
                    ((MarketsListAdapter) adapter).setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
                }
            }
        };

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter adapter = MarketsFragment.this.adapter;
                j_2.c(adapter);
                // Asks the adapter for the item's view type on every lookup, so span sizes follow
                // the current list without separate bookkeeping.
                int viewType = ((MarketsListAdapter) adapter).getItemViewType(position);
                // View type 1 takes a single column, types 0 and 2 span the whole row.
                switch (viewType) {
                    case 0:
                    case 2:
                        return 3;
                    case 1:
                        return 1;
                    default:
                        return -1;
                }
            }
        });

        return gridLayoutManager;
    }

    @Override
    public final void invalidate() {
        final class StateObserver extends k_2 implements l_2 {
            StateObserver() {
                super(1);
            }

            @Override
            public Object q(Object o) {
                // Called with the current `MarketsState`. The loaded market list and the
                // first-interaction value are each handled only when their `Async` is a `Success`,
                // so a loading or failed state leaves the screen as it was.
                MarketsState state = (MarketsState) o;
                j_2.f(state, "state");
                Async<List<Pair<Market, List<Category>>>> markets = state.getMarket();
                if (markets instanceof Success) {
                    // Each market is followed by all of its categories, and one footer is added at
                    // the very end. Example: market A with categories c1 and c2, then market B
                    // with none, gives A, c1, c2, B, footer, which is five items.
                    List<Pair<Market, List<Category>>> marketList = (List<Pair<Market, List<Category>>>) ((Success) markets).invoke();
                    RecyclerView.Adapter adapter = MarketsFragment.this.adapter;
                    j_2.c(adapter);
                    final androidx.recyclerview.widget.ListAdapter listAdapter = (MarketsListAdapter) adapter;
                    ArrayList<Object> items = new ArrayList<>();
                    for (Pair<Market, List<Category>> pair : marketList) {
                        Market market = (Market) pair.getFirst();
                        List<Category> categories = (List<Category>) pair.getSecond();
                        items.add(new MarketsListAdapter.Item.MarketItem(market));
                        for (Category category : categories) {
                            items.add(new MarketsListAdapter.Item.CategoryItem(category));
                        }
                    }
                    items.add(MarketsListAdapter.Item.FooterItem.INSTANCE);
                    listAdapter.submitList(items);
                    // Re-arms the flag so the layout pass after this list is shown posts the task
                    // again.
                    scrollToFirst = true;
                }
                Async<Boolean> firstInteraction = state.getFirstInteraction();
                if (firstInteraction instanceof Success) {
                    // The hint is shown when the stored value is false, meaning the user has not
                    // yet interacted.
                    final boolean showFirstInteractionHint = !(Boolean) ((Success) firstInteraction).invoke();
                    Object binding = MarketsFragment.this.binding;
                    j_2.c(binding);
                    LottieAnimationView animation = ((FragmentMarketsBinding) binding).scrollLottieAnimation;
                    if (showFirstInteractionHint) {
                        // The visibility checks make repeated `invalidate` calls harmless: the
                        // animation starts only when it turns visible and is cancelled only when
                        // it turns gone, so it is not restarted on every state change.
                        if (animation.getVisibility() != View.VISIBLE) {
                            animation.setVisibility(View.VISIBLE);
                            animation.playAnimation();
                        }
                    } else if (animation.getVisibility() != View.GONE) {
                        animation.cancelAnimation();
                        animation.setVisibility(View.GONE);
                    }
                }
                return t7.i_2.a;
            }
        }

        final StateObserver observer = new StateObserver();

        // A new observer is created on every `invalidate`; it holds no state of its own and works
        // only on the fragment's fields.
        f_2.Q((CategoryListViewModel) viewModel.getValue(), observer);
    }

    static {
        KProperty<Object>[] array = new KProperty[1];
        // The reference names viewModel on `MarketsFragment`; the constructor needs it as the
        // `KProperty` argument for `provideDelegate`.
        PropertyReference1Impl reference = new PropertyReference1Impl(MarketsFragment.class, "viewModel",
                "getViewModel()Lde/miritra/byk/additiveguide/markets/MarketsViewModel;", 0);
        array[0] = reference;
        properties = array;
    }
}
