/*
 * One listener class that serves four roles: bottom navigation item selection on a HostActivity,
 * activity results for three fragments, a two-argument RxJava function backed by a Kotlin
 * Function2, and an RxJava consumer feeding a Subject. The interface method that is called,
 * together with index, decides how target is cast and used; navigation ignores index. Each role
 * reads target again on every call, and the class holds no other state.
 */
package app.di;

import android.view.MenuItem;

import app.favorites.SaveFavoritesAction;
import app.favorites.FavoritesViewModel;
import app.settings.PackageUpdateHandler;
import app.settings.SetDownloadReducer;
import app.settings.LanguagePackageSettingsDialogViewModel;
import app.settings.LanguagePackageSettingsViewModel;
import app.sync2.SyncStatus;

import de.miritra.byk.additiveguide.core.HostActivity;
import de.miritra.byk.additiveguide.core.HostViewModel;
import de.miritra.byk.additiveguide.favorites.FavoritesFragment;
import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment;
import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsFragment;
import de.miritra.byk.additiveguide.staticcontent.StaticContent;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The index chooses behavior per method: onActivityResult uses 0, 1 or other; apply uses 0 or other; accept uses 3 or
 * other. The target type must match, or a cast throws.
 */
public final class MenuOrCallbackListener implements io.reactivex.functions.BiFunction, com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener, androidx.activity.result.ActivityResultCallback, io.reactivex.functions.Consumer {
    public final int index;
    public final Object target;

    public MenuOrCallbackListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // index is ignored here, so every instance used for navigation must wrap a HostActivity.
        HostActivity activity = (HostActivity) target;
        Set<Integer> set = HostActivity.topLevelDestinationIds;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // navController is a lateinit property; reading it before it is set throws
        // UninitializedPropertyAccessException.
        androidx.navigation.NavController navController = activity.navController;
        if (navController != null) {
            androidx.navigation.ui.NavigationUI.onNavDestinationSelected(menuItem, navController);
            androidx.navigation.NavController navController2 = activity.navController;
            if (navController2 != null) {
                // After navigating, it pops back to the item's destination without removing that
                // destination, so anything stacked above it is dropped; returning true marks the
                // item as selected.
                navController2.popBackStack(menuItem.getItemId(), false);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    @Override
    public void onActivityResult(Object obj) {
        Object target = this.target;
        switch (index) {
            case 0:
                // The Boolean result is only cast and never read, so the action runs whatever the
                // result value is; a non-Boolean result throws ClassCastException.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter((FavoritesFragment) target, "this$0");
                FavoritesViewModel favoritesViewModel = ((FavoritesFragment) target).getViewModel();
                // Hands the view model and a new SaveFavoritesAction to a9.f_2.Q.
                a9.f_2.Q(favoritesViewModel, new SaveFavoritesAction(favoritesViewModel));
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter((LanguagePackageSettingsDialogFragment) target, "this$0");
                LanguagePackageSettingsDialogViewModel dialogViewModel = ((LanguagePackageSettingsDialogFragment) target).getViewModel();
                a9.f_2.Q(dialogViewModel, new PackageUpdateHandler(dialogViewModel));
                return;
            default:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter((LanguagePackageSettingsFragment) target, "this$0");
                // viewModelLazy creates the view model on first access.
                LanguagePackageSettingsViewModel value = (LanguagePackageSettingsViewModel) ((LanguagePackageSettingsFragment) target).viewModelLazy.getValue();
                // Downloads with a null argument (all packages), then applies SetDownloadReducer to the
                // result.
                value.execute(value.getDocumentRepository().updateLanguage(null), SetDownloadReducer.INSTANCE);
                return;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        int i = this.index;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                {
                    Function2 function = (Function2) obj3;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    // A null result passes through unchanged; any result that is not a kotlin.Pair
                    // throws ClassCastException.
                    return (kotlin.Pair) function.invoke(obj, obj2);
                }
            default:
                {
                    Function2 function = (Function2) obj3;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    // Any index other than 0 expects a Boolean result from the same kind of
                    // function.
                    return (Boolean) function.invoke(obj, obj2);
                }
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.index;
        Object target = this.target;
        switch (i) {
            // Only index 3 goes to onNext; every other index, including 0 to 2, forwards an error to the
            // target.
            case 3:
                ((io.reactivex.subjects.Subject) target).onNext((SyncStatus) obj);
                return;
            default:
                ((io.reactivex.subjects.Subject) target).onError((Throwable) obj);
                return;
        }
    }
}
