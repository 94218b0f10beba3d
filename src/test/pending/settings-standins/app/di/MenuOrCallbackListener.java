package app.di;

import androidx.activity.result.ActivityResultCallback;

import app.settings.LanguagePackageSettingsDialogViewModel;
import app.settings.LanguagePackageSettingsViewModel;
import app.settings.PackageInstallHandler;
import app.settings.SetDownloadReducer;

import com.airbnb.mvrx.ViewModelStateContainerKt;

import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment;
import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsFragment;

/** LOCAL STAND-IN (not committed): the settings kinds (1, 2) of the host's MenuOrCallbackListener. */
public final class MenuOrCallbackListener implements ActivityResultCallback<Boolean> {
    public final int index;
    public final Object target;

    public MenuOrCallbackListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        switch (index) {
            case 1: {
                LanguagePackageSettingsDialogViewModel viewModel = ((LanguagePackageSettingsDialogFragment) target).getViewModel();
                ViewModelStateContainerKt.withState(viewModel, new PackageInstallHandler(viewModel));
                return;
            }
            default: {
                LanguagePackageSettingsViewModel viewModel = (LanguagePackageSettingsViewModel) ((LanguagePackageSettingsFragment) target).viewModelLazy.getValue();
                viewModel.execute(viewModel.getDocumentRepository().removeLanguage(null), SetDownloadReducer.INSTANCE);
            }
        }
    }
}
