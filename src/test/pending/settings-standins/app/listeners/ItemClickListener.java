package app.listeners;

import android.view.View;

import app.settings.LanguagePackageSettingsDialogState;

import de.miritra.byk.additiveguide.settings.ClearLanguageAction;
import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment;
import de.miritra.byk.additiveguide.settings.StateRenderer;

/** LOCAL STAND-IN (not committed): the settings kind of the host's ItemClickListener. */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;
    public final Object data;

    public ItemClickListener(Object owner, int action, Object data) {
        this.owner = owner;
        this.action = action;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        LanguagePackageSettingsDialogFragment me = (LanguagePackageSettingsDialogFragment) owner;
        StateRenderer.showDialogOrProceed((LanguagePackageSettingsDialogState) data, me, new ClearLanguageAction(me));
    }
}
