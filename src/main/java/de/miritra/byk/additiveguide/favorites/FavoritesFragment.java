/*
 * Shows favourite products, categories and families as one sorted RecyclerView list, driven by a
 * Mavericks FavoritesViewModel. The constructor wires the base class to the layout through
 * BindingInflater and RecyclerViewFavoritesProperty, sets up the view model through
 * ViewModelFactory and ViewModelDelegate, and registers a permission launcher. Once the view
 * exists, onViewCreated subscribes to updatedDocumentIds so that a non-empty list reveals the
 * refresh button. Each invalidate rebuilds the adapter list from the three Async lists in state
 * and toggles the tutorial group. Most remaining MavericksView members forward to
 * MavericksView.DefaultImpls.
 */
package de.miritra.byk.additiveguide.favorites;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.di.MenuOrCallbackListener;
import app.snackbar.ClickDispatcher;

import base.MavericksRecyclerFragment;

import de.miritra.byk.additiveguide.databinding.FragmentFavoritesBinding;

import de.miritra.byk.additiveguide.additives.Product;

import e8.p_2;

import f8.j_2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;

import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.Success;
import com.airbnb.mvrx.MavericksView;
import com.airbnb.mvrx.UniqueOnly;
import com.airbnb.mvrx.DeliveryMode;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.favorites.FavoriteCategory;
import app.favorites.FavoriteFamily;
import app.favorites.FavoritesAdapter;
import app.favorites.FavoritesState;
import app.favorites.FavoritesViewModel;
import app.favorites.ItemNameComparator;
import app.favorites.ProductFavoriteAction;
import app.favorites.CategoryFavoriteAction;
import app.favorites.FamilyFavoriteAction;
import app.favorites.RemoveFavoriteAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public final class FavoritesFragment
    extends MavericksRecyclerFragment
    implements MavericksView {
    /**
     * Holds the viewModel property reference; the constructor passes index 0 to provideDelegate,
     * which works because the static block runs during class initialization, before any instance
     * exists.
     */
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties;
    public final kotlin.Lazy viewModel$delegate;
    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * fragment is created. TutorialDismissAction launches it with POST_NOTIFICATIONS, and results
     * go to the MenuOrCallbackListener.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(FavoritesFragment.class, "viewModel", "getViewModel()Lde/miritra/byk/additiveguide/favorites/FavoritesViewModel;", 0);
        properties[0] = viewModelProperty;
        delegatedProperties = properties;
    }

    /**
     * Static accessor so UpdatedDocumentIdsCollector and TutorialDismissAction can reach the binding. The
     * cast holds because the constructor hands BindingInflater to the base class.
     */
    public static final FragmentFavoritesBinding getBinding(FavoritesFragment fragment) {
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        j_2.c(binding);
        return (FragmentFavoritesBinding) binding;
    }

    public FavoritesFragment() {
        // RecyclerViewFavoritesProperty lets the base class pick recyclerViewFavorites out of the
        // binding that BindingInflater builds.
        super(RecyclerViewFavoritesProperty.INSTANCE,
              BindingInflater.INSTANCE);
        // One KClass fills three roles: the view-model type to build, the type handed to the
        // factory, and the key class whose name becomes the view-model key through
        // ClassNameProvider and ViewModelFactory.
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(FavoritesViewModel.class);
        ViewModelFactory viewModelFactory = new ViewModelFactory(viewModelClass, this, viewModelClass);
        // The Lazy returned by provideDelegate is kept, and getViewModel reads the view model from
        // it on each call.
        this.viewModel$delegate = new ViewModelDelegate(
            viewModelClass,
            viewModelFactory,
            viewModelClass
        ).provideDelegate(this, delegatedProperties[0]);
        this.notificationPermissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
            new MenuOrCallbackListener(0, this)
        );
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.Adapter createAdapter() {
        return new FavoritesAdapter(
            new ProductFavoriteAction(this),
            new CategoryFavoriteAction(this),
            new FamilyFavoriteAction(this),
            new RemoveFavoriteAction(this)
        );
    }

    public final FavoritesViewModel getViewModel() {
        // The unchecked cast relies on the delegate being set up for FavoritesViewModel in the
        // constructor.
        return (FavoritesViewModel)viewModel$delegate.getValue();
    }

    /**
     * Forwards to the Mavericks default, as getMvrxViewId, onAsync, postInvalidate and uniqueOnly
     * below also do.
     */
    @Override
    public final LifecycleOwner getSubscriptionLifecycleOwner() {
        return MavericksView.DefaultImpls.getSubscriptionLifecycleOwner(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        f8.j_2.f(view, "view");
        // super.onViewCreated runs before the binding is read below, and the code expects the
        // binding to be filled by then.
        super.onViewCreated(view, bundle);
        androidx.viewbinding.ViewBinding binding = this.binding;
        j_2.c(binding);
        FragmentFavoritesBinding fragmentFavoritesBinding = (FragmentFavoritesBinding) binding;
        // Adds a divider line between the rows of the vertical list.
        fragmentFavoritesBinding.recyclerViewFavorites.addItemDecoration(
            new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        );
        // Watches updatedDocumentIds on the view model; UpdatedDocumentIdsCollector receives each list.
        onAsync(getViewModel(), UpdatedDocumentIdsProperty.INSTANCE, uniqueOnly(null), null, new UpdatedDocumentIdsCollector(null));
    }

    /**
     * Coroutine body run for each successful updatedDocumentIds value. A non-empty list shows
     * refreshFAB and gives it a click listener built from that list. An empty list changes
     * nothing, so a button already shown stays visible with its earlier listener.
     */
    final class UpdatedDocumentIdsCollector extends SuspendLambda implements p_2<Object, Object, Object> {
        /**
         * Holds the value handed to create, which invokeSuspend reads back as the id list.
         */
        public Object L$0;

        public UpdatedDocumentIdsCollector(kotlin.coroutines.Continuation<? super UpdatedDocumentIdsCollector> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
            // A fresh instance is made for each value, and the value is stored in L$0 before
            // invokeSuspend reads it.
            UpdatedDocumentIdsCollector collector = new UpdatedDocumentIdsCollector((kotlin.coroutines.Continuation) completion);
            collector.L$0 = obj;
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            a9.f_2.L($result);
            List list = (List)L$0;
            if (!list.isEmpty()) {
                View refreshFAB;
                refreshFAB = FavoritesFragment.getBinding(FavoritesFragment.this).refreshFAB;
                // 0 is View.VISIBLE.
                refreshFAB.setVisibility(0);
                refreshFAB = FavoritesFragment.getBinding(FavoritesFragment.this).refreshFAB;
                // The listener captures this exact list; a later non-empty update replaces it with
                // a listener for the newer ids.
                refreshFAB.setOnClickListener(new ClickDispatcher(list, 5, FavoritesFragment.this));
            }
            return t7.i_2.a;
        }

        @Override
        public final Object n(Object value, Object completion) {
            // Invocation with a value goes through create first, then runs the body once with the
            // unit value.
            return ((UpdatedDocumentIdsCollector)create((List) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(t7.i_2.a);
        }
    }

    @Override
    public final Job onAsync(
        com.airbnb.mvrx.MavericksViewModel viewModel,
        kotlin.reflect.KProperty1 property,
        DeliveryMode deliveryMode,
        kotlin.jvm.functions.Function2 onFail,
        kotlin.jvm.functions.Function2 onSuccess
    ) {
        return MavericksView.DefaultImpls.onAsync(this, viewModel, property, deliveryMode, onFail, onSuccess);
    }

    @Override
    public final String getMvrxViewId() {
        return MavericksView.DefaultImpls.getMvrxViewId(this);
    }

    /**
     * Mavericks calls invalidate when the view model's state changes. Each call builds a new
     * observer and hands it, together with the view model, to a9.f_2.Q; its q receives a
     * FavoritesState.
     */
    @Override
    public final void invalidate() {
        final class FavoritesStateObserver extends f8.k_2 implements e8.l_2 {

            public FavoritesStateObserver() {
                super(1);
            }

            @Override
            public final Object q(Object $this$invoke) {
                FavoritesState $this$getValue = (FavoritesState)$this$invoke;
                f8.j_2.f($this$getValue, "state");
                Async products = $this$getValue.products;
                // Acts only when products, categories and families are all Success. If any one is
                // not, the adapter and the tutorial keep their last state.
                if (products instanceof Success) {
                    Async categories = $this$getValue.categories;
                    if (categories instanceof Success) {
                        Async families = $this$getValue.families;
                        if (families instanceof Success) {
                            FavoritesFragment fragment = FavoritesFragment.this;
                            // This is the FavoritesAdapter returned by createAdapter, held in the
                            // base class.
                            RecyclerView.Adapter adapter = fragment.adapter;
                            j_2.c(adapter);
                            FavoritesAdapter favoritesAdapter = (FavoritesAdapter)adapter;
                            Success productsSuccess = (Success) products;
                            Iterable productList = (List) productsSuccess.invoke();
                            Success categoriesSuccess = (Success) categories;
                            Iterable categoryList = (List) categoriesSuccess.invoke();
                            Success familiesSuccess = (Success) families;
                            Iterable familyList = (List) familiesSuccess.invoke();
                            f8.j_2.f(productList, "products");
                            f8.j_2.f(categoryList, "categories");
                            f8.j_2.f(familyList, "families");
                            // Items are merged as products, then categories, then families, but
                            // the sort below discards that order; ItemNameComparator alone decides
                            // the final order.
                            ArrayList result$iv$iv = new ArrayList();
                            // collectionSizeOrDefault gives the size of a Collection, or 10 for
                            // other Iterables, and is used only as the initial capacity.
                            Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault(productList, 10));
                                for (Object item$iv$iv : productList) { 
                                    Product it2 = (Product)item$iv$iv;
                                    UUID uuid = it2.id;
                                    String str1 = it2.name;
                                    // Products have no parent categories or product list, so the
                                    // third and fourth Item arguments are null.
                                    destination$iv$iv.add(
                                        new FavoritesAdapter.Item(uuid, str1, null, null)
                                    );
                                }
                            CollectionsKt.addAll(result$iv$iv, destination$iv$iv);
                            Collection destination$iv$iv2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryList, 10));
                                for (Object item$iv$iv2 : categoryList) { 
                                    FavoriteCategory it4 = (FavoriteCategory)item$iv$iv2;
                                    // Categories pass both their parentCategories and their
                                    // products.
                                    destination$iv$iv2.add(
                                        new FavoritesAdapter.Item(it4.id, it4.name, it4.parentCategories, it4.products)
                                    );
                                }
                            CollectionsKt.addAll(result$iv$iv, destination$iv$iv2);
                            Collection destination$iv$iv3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(familyList, 10));
                                for (Object item$iv$iv3 : familyList) { 
                                    FavoriteFamily it6 = (FavoriteFamily)item$iv$iv3;
                                    // Families pass no parent categories, only their products.
                                    destination$iv$iv3.add(
                                        new FavoritesAdapter.Item(it6.id, it6.name, null, it6.products)
                                    );
                                }
                            CollectionsKt.addAll(result$iv$iv, destination$iv$iv3);
                            // sortedWith returns a new sorted list and leaves result unchanged;
                            // the adapter receives that new list.
                            favoritesAdapter.submitList(
                                CollectionsKt.sortedWith(result$iv$iv, new ItemNameComparator<>())
                            );
                            // The tutorial is shown only when all three lists are empty; for
                            // example, no products, no categories and one family keeps it hidden.
                            // Visibility 0 is VISIBLE and 8 is GONE.
                            if (((List) productsSuccess.invoke()).isEmpty()
                                && ((List) categoriesSuccess.invoke()).isEmpty()
                                && ((List) familiesSuccess.invoke()).isEmpty()) {
                                androidx.viewbinding.ViewBinding binding = fragment.binding;
                                j_2.c(binding);
                                ((FragmentFavoritesBinding)binding).tutorial.setVisibility(0);
                            } else {
                                androidx.viewbinding.ViewBinding binding = fragment.binding;
                                j_2.c(binding);
                                ((FragmentFavoritesBinding)binding).tutorial.setVisibility(8);
                            }
                        }
                    }
                }
                return t7.i_2.a;
            }
        }
        a9.f_2.Q(getViewModel(), new FavoritesStateObserver());
    }

    @Override
    public final void postInvalidate() {
        MavericksView.DefaultImpls.postInvalidate(this);
    }

    /**
     * onViewCreated calls this with null, and the Mavericks default returns a delivery mode under
     * which a value already delivered is not delivered again.
     */
    public final UniqueOnly uniqueOnly(String str) {
        return MavericksView.DefaultImpls.uniqueOnly(this, str);
    }
}
