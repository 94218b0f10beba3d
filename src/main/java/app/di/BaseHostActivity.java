/*
 * Activity base that creates its Hilt ActivityComponentManager lazily and exposes the generated
 * component through m(). It injects itself through a HostActivityInjector registered in the
 * constructor, which shares the injected flag with it.
 */
package app.di;

import app.base.BaseActivityHost;

import de.miritra.byk.additiveguide.core.HostActivity;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

public abstract class BaseHostActivity<T extends androidx.viewbinding.ViewBinding> extends BaseActivityHost<T> implements z5.b_2 {
    /**
     * The field is volatile, so the double-checked creation in m() never hands another thread a
     * partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseHostActivity(Function1<LayoutInflater, T> inflater) {
        super(inflater);
        // Registering here, before any lifecycle call, puts the listener in place before the
        // context becomes available; the cast requires this object to be a HostActivity.
        addOnContextAvailableListener(new HostActivityInjector((HostActivity) this));
    }

    // Wraps the default factory so that Hilt view models can be created
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final Object m() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
