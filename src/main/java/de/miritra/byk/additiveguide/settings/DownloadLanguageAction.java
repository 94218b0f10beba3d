/*
 * A zero-argument action bound to the language package dialog that starts a language package
 * download. On API 33 and later it launches the fragment's intentLauncher for the notification
 * permission. Older versions run a PackageDownloadHandler against the view model's current state.
 */
package de.miritra.byk.additiveguide.settings;

import android.os.Build;

import app.settings.LanguagePackageSettingsDialogViewModel;
import app.settings.PackageDownloadHandler;

import f8.k_2;

import t7.i_2;

/**
 * Action bound to the owning dialog fragment; it always returns the unit value.
 */
public final class DownloadLanguageAction extends k_2 implements e8.a_2 {

    /**
     * Held for the action's lifetime. Both branches reach the view model and launcher through it.
     */
    public final LanguagePackageSettingsDialogFragment fragment;

    public DownloadLanguageAction(LanguagePackageSettingsDialogFragment fragment) {
        // Arity 0 matches the zero-argument k() of e8.a_2.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object k() {
        LanguagePackageSettingsDialogFragment fragment = this.fragment;
        // On API 33 and later the download launcher runs first. Older versions pass a
        // PackageDownloadHandler straight to the view model.
        if (Build.VERSION.SDK_INT >= 33) {
            // Only the permission request starts here. What follows depends on the launcher's
            // callback.
            fragment.intentLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        } else {
            LanguagePackageSettingsDialogViewModel viewModel = fragment.getViewModel();
            // withState hands the view model's current state to the handler once, synchronously.
            com.airbnb.mvrx.ViewModelStateContainerKt.withState(viewModel, new PackageDownloadHandler(viewModel));
        }
        return i_2.a;
    }
}
