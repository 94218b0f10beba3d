/*
 * Holds the application object as a plain Context for code that needs one.
 */
package app.util;

import android.content.Context;

import app.di.BaseHiltApplication;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(BaseHiltApplication context) {
        this.context = context;
    }
}
