/*
 * Renders a loaded dialog state onto the fragment's binding: the title, the update-count text,
 * whether the update, download and delete buttons are enabled, and fresh click listeners.
 * Rendering happens only when both the language and the connection type are Success; in any other
 * state the views stay as they were. showDialogOrProceed is a separate static gate that either
 * runs an action at once or puts a cellular warning dialog in front of it.
 */
package de.miritra.byk.additiveguide.settings;

import app.di.CellularWarningDialogFragment;

import e8.l_2;

import de.miritra.byk.additiveguide.databinding.DialogLanguagePackageSettingsBinding;

import f8.j_2;
import f8.k_2;

import app.document.db.DocumentLanguage;

import app.settings.LanguagePackageDialogClickListener;
import app.settings.LanguagePackageSettingsDialogState;

import com.airbnb.mvrx.Success;

import kotlin.Unit;

/**
 * Updates the dialog once the language and the connection type have been loaded.
 */
public final class StateRenderer extends k_2 implements l_2 {
    /**
     * Source of the binding, resources and listener target; the binding is read through it again
     * before each use.
     */
    public final LanguagePackageSettingsDialogFragment fragment;

    // On a mobile connection a warning dialog asks before proceeding.
    public static final void showDialogOrProceed(LanguagePackageSettingsDialogState state,
            LanguagePackageSettingsDialogFragment fragment, e8.a_2<Unit> onProceed) {
        // The cast and unboxing need isMobile to hold a Boolean, as it does once it is Success.
        if ((Boolean) state.isMobile().invoke()) {
            final class ProceedAction extends k_2 implements e8.a_2 {
                public ProceedAction() {
                    super(0);
                }

                @Override
                public final Object k() {
                    onProceed.k();
                    return Unit.INSTANCE;
                }
            }
            // The warning dialog gets onProceed wrapped in ProceedAction, so on this branch the
            // action runs only if that dialog invokes it; it is shown on the activity's fragment
            // manager under the tag LanguagePackageSettings.
            new CellularWarningDialogFragment(new ProceedAction()).show(fragment.requireActivity().getSupportFragmentManager(), "LanguagePackageSettings");
        } else {
            onProceed.k();
        }
    }

    @Override
    public final Object q(Object o) {
        LanguagePackageSettingsDialogState state = (LanguagePackageSettingsDialogState) o;
        com.airbnb.mvrx.Async<DocumentLanguage> languageAsync = state.getLanguage();
        if (languageAsync instanceof Success && state.isMobile() instanceof Success) {
            DocumentLanguage language = (DocumentLanguage) languageAsync.invoke();
            LanguagePackageSettingsDialogFragment fragment = this.fragment;
            DialogLanguagePackageSettingsBinding binding = fragment.binding;
            j_2.c(binding);
            String name = language.name;
            binding.title.setText(name);
            int updatesAvailable = language.updatesAvailable;
            // For example, 3 updates gives the updates_available plural text for 3 and makes the
            // view VISIBLE (0); 0 updates hides it with GONE (8).
            if (updatesAvailable > 0) {
                binding = fragment.binding;
                j_2.c(binding);
                String quantityString = fragment.getResources()
                        .getQuantityString(com.byk.additiveguide.R.plurals.updates_available, updatesAvailable,
                                Integer.valueOf(updatesAvailable));
                binding.availableUpdates.setText(quantityString);
                binding = fragment.binding;
                j_2.c(binding);
                binding.availableUpdates.setVisibility(0);
            } else {
                binding = fragment.binding;
                j_2.c(binding);
                binding.availableUpdates.setVisibility(8);
            }
            binding = fragment.binding;
            j_2.c(binding);
            boolean updated = updatesAvailable > 0;
            // The update button is marked updated and enabled under the same condition, at least
            // one update being available.
            binding.update.setUpdated(updated);
            binding = fragment.binding;
            j_2.c(binding);
            boolean updateEnabled = updatesAvailable > 0;
            binding.update.setEnabled(updateEnabled);
            binding = fragment.binding;
            j_2.c(binding);
            int totalDocuments = language.totalDocuments;
            int downloadedDocuments = language.downloadedDocuments;
            // Download stays enabled while some documents are missing, e.g. 4 of 10 downloaded; at
            // 10 of 10 it is disabled, and delete needs at least one downloaded document.
            boolean downloadEnabled = downloadedDocuments < totalDocuments;
            binding.download.setEnabled(downloadEnabled);
            binding = fragment.binding;
            j_2.c(binding);
            boolean deleteEnabled = downloadedDocuments > 0;
            binding.delete.setEnabled(deleteEnabled);
            binding = fragment.binding;
            j_2.c(binding);
            // Listeners are replaced on every render; the update and download listeners capture
            // this state, so a click acts on the state from the latest render.
            LanguagePackageDialogClickListener closeListener = new LanguagePackageDialogClickListener(fragment, 0);
            binding.close.setOnClickListener(closeListener);
            binding = fragment.binding;
            j_2.c(binding);
            app.listeners.ItemClickListener updateListener = new app.listeners.ItemClickListener(fragment, 5, state);
            binding.update.setOnClickListener(updateListener);
            binding = fragment.binding;
            j_2.c(binding);
            app.listeners.MultiClickListener downloadListener = new app.listeners.MultiClickListener(fragment, 10, state);
            binding.download.setOnClickListener(downloadListener);
            binding = fragment.binding;
            j_2.c(binding);
            LanguagePackageDialogClickListener deleteListener = new LanguagePackageDialogClickListener(fragment, 1);
            binding.delete.setOnClickListener(deleteListener);
        }
        return Unit.INSTANCE;
    }

    public StateRenderer(LanguagePackageSettingsDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
