/*
 * Context-available listener that BaseHostActivity registers. It uses that activity's component
 * from m() to inject the activity and shares the activity's injected flag.
 */
package app.di;

import de.miritra.byk.additiveguide.core.HostActivity;

/**
 * Injects the host activity once, as soon as its context is available.
 */
public final class HostActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseHostActivity activity;

    public HostActivityInjector(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BaseHostActivity host = activity;
        if (!host.injected) {
            // The flag is set before injecting, so a later context-available event skips injection
            // even if this one threw.
            host.injected = true;
            HostActivityMembersInjector injector = (HostActivityMembersInjector) host.m();
            HostActivity hostActivity = (HostActivity) host;
            injector.injectHostActivity(hostActivity);
        }
    }
}
