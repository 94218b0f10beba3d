/*
 * Callback that AppSettingsAdapter holds: given navigation directions, it finds the settings
 * fragment's NavController, navigates there and returns Unit. A null argument throws, and
 * findNavController throws if the fragment has no NavController.
 */
package app.settings;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import de.miritra.byk.additiveguide.settings.AppSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsNavigationHandler extends Lambda implements Function1 {

    public final AppSettingsFragment fragment;

    public SettingsNavigationHandler(AppSettingsFragment appSettingsFragment) {
        super(1);
        this.fragment = appSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NavDirections navDirections = (NavDirections) obj;
        Intrinsics.checkNotNullParameter(navDirections, "directions");
        FragmentKt.findNavController(this.fragment).navigate(navDirections);
        return Unit.INSTANCE;
    }
}
