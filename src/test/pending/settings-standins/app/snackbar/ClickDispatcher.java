package app.snackbar;

import android.view.View;

import app.settings.AppSetting;
import app.settings.AppSettingsAdapter;
import app.settings.HomepageAdapterItem;
import app.settings.HomepageSettingsAdapter;

/** LOCAL STAND-IN (not committed): the settings kinds of the host's ClickDispatcher. */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                ((AppSettingsAdapter) target).onSettingSelected.invoke(((AppSetting) payload).target);
                break;
            case 9:
                ((HomepageSettingsAdapter) target).onSettingClick.invoke(((HomepageAdapterItem) payload).destination);
                break;
            default:
                throw new UnsupportedOperationException("stand-in");
        }
    }
}
