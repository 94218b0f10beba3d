/*
 * Singleton property reference that reads the action Async out of a
 * LanguagePackageSettingsDialogState; get casts its argument, so any other type fails with
 * ClassCastException.
 */
package de.miritra.byk.additiveguide.settings;

import f8.o_2;

import app.settings.LanguagePackageSettingsDialogState;

public final class ActionPropertyRef extends o_2 {
    public static final ActionPropertyRef INSTANCE = new ActionPropertyRef();

    @Override
    public final Object get(Object o) {
        return ((LanguagePackageSettingsDialogState) o).getAction();
    }

    public ActionPropertyRef() {
        super(LanguagePackageSettingsDialogState.class, "action", "getAction()Lcom/airbnb/mvrx/Async;");
    }
}
