package app.settings;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two buttons, chosen by which. Both branches act on the same dialog
 * fragment.
 */
public final class LanguagePackageDialogClickListener implements View.OnClickListener {

    // 0 closes the dialog, any other value deletes the package.
    public final int which;

    public final LanguagePackageSettingsDialogFragment fragment;

    public LanguagePackageDialogClickListener(LanguagePackageSettingsDialogFragment languagePackageSettingsDialogFragment, int which) {
        this.which = which;
        this.fragment = languagePackageSettingsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        LanguagePackageSettingsDialogFragment languagePackageSettingsDialogFragment = this.fragment;
        switch (which) {
            case 0:
                Intrinsics.checkNotNullParameter(languagePackageSettingsDialogFragment, "this$0");
                // Pops the dialog through a navigation graph action, so the back stack stays
                // consistent with the graph.
                FragmentKt.findNavController(languagePackageSettingsDialogFragment).navigate(new ActionOnlyNavDirections(R.id.action_languagePackageSettingsDialogFragment_pop));
                return;
            default:
                Intrinsics.checkNotNullParameter(languagePackageSettingsDialogFragment, "this$0");
                LanguagePackageSettingsDialogViewModel viewModel = languagePackageSettingsDialogFragment.getViewModel();
                viewModel.getClass();
                // Reads the view model's current state when clicked, so PackageDeleteHandler gets the
                // languageCode at that moment. It does not use a value captured when the listener
                // was built.
                com.airbnb.mvrx.ViewModelStateContainerKt.withState(viewModel, new PackageDeleteHandler(viewModel));
                return;
        }
    }
}
