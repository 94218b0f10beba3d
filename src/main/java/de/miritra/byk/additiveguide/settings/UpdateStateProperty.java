/*
 * Property reference to the update field of the app-language settings state, which the fragment
 * uses to subscribe to update results.
 */
package de.miritra.byk.additiveguide.settings;

import app.settings.AppLanguageSettingsState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UpdateStateProperty extends PropertyReference1Impl {
    public static final UpdateStateProperty INSTANCE = new UpdateStateProperty();

    public UpdateStateProperty() {
        super(AppLanguageSettingsState.class, "update", "getUpdate()Lcom/airbnb/mvrx/Async;", 0);
    }

    @Override
    public Object get(Object t) {
        // Returns the Async wrapper itself, not its value.
        return ((AppLanguageSettingsState) t).getUpdate();
    }
}
