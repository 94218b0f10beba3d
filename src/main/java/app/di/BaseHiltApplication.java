/*
 * Application base that builds the Hilt application component through an
 * ApplicationComponentManager and injects the application into it during onCreate. m() returns
 * that generated component.
 */
package app.di;

import android.app.Application;

import de.miritra.byk.additiveguide.core.BaseApplication;

public abstract class BaseHiltApplication extends Application implements z5.b_2 {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        // The application component, built once with the application as its context.
        @Override
        public Object get() {
            return new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseHiltApplication.this));
        }
    });

    @Override
    public final Object m() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the application once, before the platform continues creating it
        if (!injected) {
            // The flag is set before injecting, so a second onCreate call, or one after a failed
            // injection, skips injection.
            injected = true;
            ApplicationInjector injector = (ApplicationInjector) m();
            // This cast requires the running subclass to be a BaseApplication; otherwise onCreate
            // throws ClassCastException before super.onCreate runs.
            BaseApplication application = (BaseApplication) this;
            injector.injectBaseApplication(application);
        }
        super.onCreate();
    }
}
