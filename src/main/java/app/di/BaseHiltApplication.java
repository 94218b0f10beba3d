package app.di;

import android.app.Application;

import de.miritra.byk.additiveguide.core.BaseApplication;

public abstract class BaseHiltApplication extends Application implements z5.b_2 {
    /**
     * Guards against injecting a second time if onCreate runs again.
     */
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    });

    @Override
    public final Object m() {
        return componentManager.m();
    }

    @Override
    public void onCreate() {
        // Inject the application once, before the platform continues creating it
        if (!injected) {
            injected = true;
            // The component must implement ApplicationInjector, or this cast throws
            // ClassCastException.
            ApplicationInjector injector = (ApplicationInjector) m();
            // The subclass must be a BaseApplication, or this cast throws.
            BaseApplication application = (BaseApplication) this;
            injector.injectBaseApplication();
        }
        super.onCreate();
    }
}
