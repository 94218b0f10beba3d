package app.listeners;

import android.view.View;

import app.settings.AppLanguageAdapterItem;
import app.settings.SettingsAdapter;

/** LOCAL STAND-IN (not committed): the settings kinds of the host's MultiClickListener. */
public final class MultiClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;
    public final Object data;

    public MultiClickListener(Object owner, int action, Object data) {
        this.owner = owner;
        this.action = action;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 8:
                ((SettingsAdapter) owner).onLocaleSelected.invoke(((AppLanguageAdapterItem) data).locale);
                break;
            default:
                de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment me = (de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment) owner;
                de.miritra.byk.additiveguide.settings.StateRenderer.showDialogOrProceed((app.settings.LanguagePackageSettingsDialogState) data, me, new de.miritra.byk.additiveguide.settings.ResetLanguageAction(me));
        }
    }
}
