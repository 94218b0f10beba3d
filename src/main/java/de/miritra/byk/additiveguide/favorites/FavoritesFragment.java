package de.miritra.byk.additiveguide.favorites;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.m_2;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.di.MenuOrCallbackListener;
import app.snackbar.ClickDispatcher;

import base.BaseRecyclerFragment;

import databinding.FragmentFavoritesBinding;

import de.miritra.byk.additiveguide.additives.Product;

import e8.p_2;

import f8.j_2;
import f8.o_2;
import f8.t_2;

import coroutines.i1_2;

import p2.b_2;
import p2.p1_2;
import p2.r0_2;
import p2.r1_2;
import p2.u_2;

import u7.n_2;

import z7.i_2;

import app.favorites.FavoriteCategory;
import app.favorites.FavoriteFamily;
import app.favorites.FavoritesAdapter;
import app.favorites.FavoritesState;
import app.favorites.FavoritesViewModel;
import app.favorites.ItemNameComparator;
import app.favorites.onCategoryClickImpl;
import app.favorites.onFavoriteClickImpl;
import app.favorites.onProductClickImpl;
import app.favorites.onRemoveClickImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public final class FavoritesFragment
    extends BaseRecyclerFragment
    implements r0_2 {
    /**
     * Holds the property reference the view model delegate is bound with. Index 0 is read in the
     * constructor, so the static block must fill it before any instance is built.
     */
    public static final k8.e_2<Object>[] delegatedProperties;
    public final t7.c_2 viewModel$delegate;
    public final m_2 notificationPermissionLauncher;

    static {
        // One entry per delegated property; only viewModel is delegated here.
        k8.e_2[] properties = new k8.e_2[1];
        o_2 viewModelProperty = new o_2(FavoritesFragment.class, "viewModel", "getViewModel()Lde/miritra/byk/additiveguide/favorites/FavoritesViewModel;");
        t_2.a.getClass();
        properties[0] = viewModelProperty;
        delegatedProperties = properties;
    }

    /**
     * Static accessor so ProductsCollector and TutorialDismissAction can reach the binding. The
     * cast holds because the constructor hands BindingInflater to the base class.
     */
    public static final FragmentFavoritesBinding getBinding(FavoritesFragment fragment) {
        x1.a_2 binding = fragment.binding;
        j_2.c(binding);
        return (FragmentFavoritesBinding) binding;
    }

    /**
     * The property and the inflater given to the base class must both target
     * FragmentFavoritesBinding, or every cast of binding in this class fails.
     */
    public FavoritesFragment() {
        super(RecyclerViewFavoritesProperty.INSTANCE,
              BindingInflater.INSTANCE);
        // The view model class is passed in both the class and the key position, so the key name
        // later produced by ClassNameProvider is FavoritesViewModel's class name.
        f8.e_2 viewModelClass = t_2.a(FavoritesViewModel.class);
        ViewModelFactory viewModelFactory = new ViewModelFactory(viewModelClass, this, viewModelClass);
        this.viewModel$delegate = new ViewModelDelegate(
            viewModelClass,
            viewModelFactory,
            viewModelClass
        ).E(this, delegatedProperties[0]);
        // Built once per fragment instance; TutorialDismissAction starts it on API 33 and up.
        this.notificationPermissionLauncher = Z(
            new MenuOrCallbackListener(0, this),
            new c.c_2()
        );
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.e_2 createAdapter() {
        // Each click callback is given this fragment.
        return new FavoritesAdapter(
            new onCategoryClickImpl(this),
            new onProductClickImpl(this),
            new onFavoriteClickImpl(this),
            new onRemoveClickImpl(this)
        );
    }

    public final FavoritesViewModel getViewModel() {
        return (FavoritesViewModel)viewModel$delegate.getValue();
    }

    @Override
    public final q_2 A() {
        return r0_2.a_2.b(this);
    }

    @Override
    public final void W(View view, Bundle bundle) {
        f8.j_2.f(view, "view");
        super.W(view, bundle);
        x1.a_2 binding = this.binding;
        j_2.c(binding);
        FragmentFavoritesBinding fragmentFavoritesBinding = (FragmentFavoritesBinding) binding;
        fragmentFavoritesBinding.recyclerViewFavorites.g(
            new androidx.recyclerview.widget.o_2(b0())
        );
        // Watches updatedDocumentIds on the view model; ProductsCollector receives each list.
        r0_2.a_2.d(this, getViewModel(), UpdatedDocumentIdsProperty.INSTANCE, createStateKey(null), new ProductsCollector(null), 4);
    }

    @z7.e_2(c = "de.miritra.byk.additiveguide.favorites.FavoritesFragment$onViewCreated$2", f = "FavoritesFragment.kt", l = {}, m = "invokeSuspend")
    final class ProductsCollector extends i_2 implements p_2 {
        public Object L$0;

        public ProductsCollector(x7.d_2<? super ProductsCollector> completion) {
            super(2, (x7.d_2) completion);
        }

        @Override
        public final x7.d_2<t7.i_2> b(Object obj, x7.d_2<?> completion) {
            ProductsCollector productsCollector = new ProductsCollector((x7.d_2) completion);
            productsCollector.L$0 = obj;
            return (x7.d_2<t7.i_2>) (x7.d_2) productsCollector;
        }

        @Override
        public final Object h(Object $result) {
            a9.f_2.L($result);
            List list = (List)L$0;
            // An empty list leaves the refresh button as it was. 0 is View.VISIBLE, and this is
            // the only place the button is made visible; TutorialDismissAction hides it again.
            if (!list.isEmpty()) {
                View refreshFAB;
                refreshFAB = FavoritesFragment.getBinding(FavoritesFragment.this).refreshFAB;
                refreshFAB.setVisibility(0);
                refreshFAB = FavoritesFragment.getBinding(FavoritesFragment.this).refreshFAB;
                // The listener captures this list, so each non-empty emission replaces it with the
                // newest one.
                refreshFAB.setOnClickListener(new ClickDispatcher(list, 5, FavoritesFragment.this));
            }
            return t7.i_2.a;
        }

        @Override
        public final Object n(Object value, Object completion) {
            // A fresh collector is made per value, so L$0 holds only the current list.
            return ((ProductsCollector)b((List) value, (x7.d_2) completion)).h(t7.i_2.a);
        }
    }

    @Override
    public final i1_2 b(
        p2.m_2 viewModel,
        o_2 property,
        u_2 deliveryMode,
        p_2 onFail,
        p_2 onSuccess
    ) {
        return r0_2.a_2.c(this, viewModel, property, deliveryMode, onFail, onSuccess);
    }

    @Override
    public final String p() {
        return r0_2.a_2.a(this).d;
    }

    @Override
    public final void t() {
        final class CategoriesStateObserver extends f8.k_2 implements e8.l_2 {

            public CategoriesStateObserver() {
                super(1);
            }

            @Override
            public final Object q(Object $this$invoke) {
                FavoritesState $this$getValue = (FavoritesState)$this$invoke;
                f8.j_2.f($this$getValue, "state");
                b_2 products = $this$getValue.products;
                // Acts only when products, categories and families are all p1_2. If any one is
                // not, the adapter and the tutorial keep their last state.
                if (products instanceof p1_2) {
                    b_2 categories = $this$getValue.categories;
                    if (categories instanceof p1_2) {
                        b_2 families = $this$getValue.families;
                        if (families instanceof p1_2) {
                            k8.e_2<Object>[] properties = FavoritesFragment.delegatedProperties;
                            FavoritesFragment fragment = FavoritesFragment.this;
                            RecyclerView.e_2 adapter = fragment.adapter;
                            j_2.c(adapter);
                            FavoritesAdapter favoritesAdapter = (FavoritesAdapter)adapter;
                            p1_2 productsSuccess = (p1_2) products;
                            Iterable productList = (List) productsSuccess.b;
                            p1_2 categoriesSuccess = (p1_2) categories;
                            Iterable categoryList = (List) categoriesSuccess.b;
                            p1_2 familiesSuccess = (p1_2) families;
                            Iterable familyList = (List) familiesSuccess.b;
                            f8.j_2.f(productList, "products");
                            f8.j_2.f(categoryList, "categories");
                            f8.j_2.f(familyList, "families");
                            // Flattens the three lists into one adapter list. Products carry no
                            // parent categories and no products; families carry products but no
                            // parent categories.
                            ArrayList result$iv$iv = new ArrayList();
                            Collection destination$iv$iv = new ArrayList(u7.j_2.J(productList, 10));
                                for (Object item$iv$iv : productList) { 
                                    Product it2 = (Product)item$iv$iv;
                                    UUID uuid = it2.id;
                                    String str1 = it2.name;
                                    destination$iv$iv.add(
                                        new FavoritesAdapter.Item(uuid, str1, null, null)
                                    );
                                }
                            u7.l_2.K(destination$iv$iv, result$iv$iv);
                            Collection destination$iv$iv2 = new ArrayList(u7.j_2.J(categoryList, 10));
                                for (Object item$iv$iv2 : categoryList) { 
                                    FavoriteCategory it4 = (FavoriteCategory)item$iv$iv2;
                                    destination$iv$iv2.add(
                                        new FavoritesAdapter.Item(it4.id, it4.name, it4.parentCategories, it4.products)
                                    );
                                }
                            u7.l_2.K(destination$iv$iv2, result$iv$iv);
                            Collection destination$iv$iv3 = new ArrayList(u7.j_2.J(familyList, 10));
                                for (Object item$iv$iv3 : familyList) { 
                                    FavoriteFamily it6 = (FavoriteFamily)item$iv$iv3;
                                    destination$iv$iv3.add(
                                        new FavoritesAdapter.Item(it6.id, it6.name, null, it6.products)
                                    );
                                }
                            u7.l_2.K(destination$iv$iv3, result$iv$iv);
                            // Sorted with ItemNameComparator, so the three kinds interleave by
                            // name instead of staying grouped by kind.
                            favoritesAdapter.o(
                                n_2.Z(result$iv$iv, new ItemNameComparator<>())
                            );
                            // The tutorial shows (0 is View.VISIBLE) only when all three lists are
                            // empty. Otherwise it is removed from layout (8 is View.GONE).
                            if (((List) productsSuccess.b).isEmpty()
                                && ((List) categoriesSuccess.b).isEmpty()
                                && ((List) familiesSuccess.b).isEmpty()) {
                                x1.a_2 binding = fragment.binding;
                                j_2.c(binding);
                                ((FragmentFavoritesBinding)binding).tutorial.setVisibility(0);
                            } else {
                                x1.a_2 binding = fragment.binding;
                                j_2.c(binding);
                                ((FragmentFavoritesBinding)binding).tutorial.setVisibility(8);
                            }
                        }
                    }
                }
                return t7.i_2.a;
            }
        }
        a9.f_2.Q(getViewModel(), new CategoriesStateObserver());
    }

    @Override
    public final void u() {
        r0_2.a_2.e(this);
    }

    public final r1_2 createStateKey(String str) {
        return r0_2.a_2.f(this, str);
    }
}
