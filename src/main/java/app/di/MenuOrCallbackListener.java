package app.di;

import android.view.MenuItem;

import app.content.StaticContentHolder;
import app.favorites.FavoritesUpdateFunction;
import app.favorites.FavoritesViewModel;
import app.settings.LanguagePackageDialogUpdateFunction;
import app.settings.LanguagePackageResultFunction;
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
 * The index chooses behavior per method: b uses 0, 1 or other; c uses 0 or other; d uses 3 or
 * other. The target type must match, or a cast throws.
 */
public final class MenuOrCallbackListener implements x6.b_2, p4.g_2.b_2, androidx.activity.result.b_2, x6.e_2 {
    public final int index;
    public final Object target;

    public MenuOrCallbackListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    /**
     * Ignores the index; the target must always be a HostActivity.
     */
    @Override
    public boolean a(MenuItem menuItem) {
        HostActivity activity = (HostActivity) target;
        Set<Integer> set = HostActivity.topLevelDestinationIds;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        d1.j_2 navController = activity.navController;
        // navController must be assigned before any menu item is clicked, or this throws.
        if (navController != null) {
            g1.e_2.b(menuItem, navController);
            d1.j_2 navController2 = activity.navController;
            if (navController2 != null) {
                navController2.p(menuItem.getItemId(), false);
                // Returning true reports the item as handled.
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    @Override
    public void b(Object obj) {
        Object target = this.target;
        switch (index) {
            case 0:
                // The Boolean result is ignored; every case refreshes whatever its value.
                Boolean bool = (Boolean) obj;
                k8.e_2<Object>[] properties = FavoritesFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter((FavoritesFragment) target, "this$0");
                FavoritesViewModel favoritesViewModel = ((FavoritesFragment) target).getViewModel();
                favoritesViewModel.h(new FavoritesUpdateFunction(favoritesViewModel));
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                k8.e_2<Object>[] dialogProperties = LanguagePackageSettingsDialogFragment.viewModelProperties;
                Intrinsics.checkNotNullParameter((LanguagePackageSettingsDialogFragment) target, "this$0");
                LanguagePackageSettingsDialogViewModel dialogViewModel = ((LanguagePackageSettingsDialogFragment) target).getViewModel();
                dialogViewModel.h(new LanguagePackageDialogUpdateFunction(dialogViewModel));
                return;
            // Covers every index other than 0 and 1.
            default:
                Boolean bool3 = (Boolean) obj;
                k8.e_2<Object>[] settingsProperties = LanguagePackageSettingsFragment.viewModelProperties;
                Intrinsics.checkNotNullParameter((LanguagePackageSettingsFragment) target, "this$0");
                LanguagePackageSettingsViewModel value = (LanguagePackageSettingsViewModel) ((LanguagePackageSettingsFragment) target).viewModelDelegate.getValue();
                // Reloads with a null argument, then applies LanguagePackageResultFunction to the
                // result.
                value.l(value.documentRepository.load(null), LanguagePackageResultFunction.INSTANCE);
                return;
        }
    }

    @Override
    public Object c(Object obj, Object obj2) {
        int i = this.index;
        Object obj3 = this.target;
        // Both branches call the wrapped function; they differ only in the cast of the result, so
        // a wrong index throws ClassCastException.
        switch (i) {
            case 0:
                {
                    Function2 function = (Function2) obj3;
                    int viewModelId = HostViewModel.VIEW_MODEL_ID;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (t7.d_2) function.invoke(obj, obj2);
                }
            default:
                {
                    Function2 function = (Function2) obj3;
                    StaticContent defaultContent = StaticContentHolder.DEFAULT;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (Boolean) function.invoke(obj, obj2);
                }
        }
    }

    @Override
    public void d(Object obj) {
        int i = this.index;
        Object target = this.target;
        switch (i) {
            // Only index 3 goes to r7.c_2; every other index, including 0 to 2, needs an r7.a_2
            // target.
            case 3:
                ((r7.c_2) target).f((SyncStatus) obj);
                return;
            default:
                ((r7.a_2) target).a((Throwable) obj);
                return;
        }
    }
}
