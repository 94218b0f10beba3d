/*
 * A zero-argument action bound to the language package dialog that starts a language package
 * update. On API 33 and later it launches the fragment's contentLauncher for the notification
 * permission. Older versions run a PackageUpdateHandler against the view model's current state.
 */
package de.miritra.byk.additiveguide.settings;

import android.os.Build;

import app.settings.LanguagePackageSettingsDialogViewModel;
import app.settings.PackageUpdateHandler;

import f8.k_2;

import t7.i_2;

/**
 * Action bound to the owning dialog fragment; it always returns the unit value.
 */
public final class UpdateLanguageAction extends k_2 implements e8.a_2 {

    /**
     * Held for the action's lifetime. Both branches reach the fragment's launcher or view model
     * through it.
     */
    public final LanguagePackageSettingsDialogFragment fragment;

    public UpdateLanguageAction(LanguagePackageSettingsDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object k() {
        LanguagePackageSettingsDialogFragment fragment = this.fragment;
        // On API 33 and later the update launcher runs first. Older versions pass a
        // PackageUpdateHandler straight to the view model.
        if (Build.VERSION.SDK_INT >= 33) {
            // Only the permission request starts here. The update itself depends on the launcher's
            // callback.
            fragment.contentLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        } else {
            LanguagePackageSettingsDialogViewModel viewModel = fragment.getViewModel();
            // withState hands the current state to the handler once, synchronously.
            com.airbnb.mvrx.ViewModelStateContainerKt.withState(viewModel, new PackageUpdateHandler(viewModel));
        }
        return i_2.a;
    }
}
