package app.di;

import app.base.BaseActivityHost;
import app.hilt.ViewModelComponentBuilder;

import de.miritra.byk.additiveguide.core.HostActivity;
import de.miritra.byk.additiveguide.core.HostActivity.ActivityHostBindingInflater;

import java.util.Set;

/**
 * The volatile manager and the lock together ensure a single manager per activity.
 */
public abstract class BaseHostActivity<T extends x1.a_2> extends BaseActivityHost<T> implements z5.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseHostActivity() {
        super();
        ActivityHostBindingInflater inflater = ActivityHostBindingInflater.INSTANCE;
        // Injection is registered here and runs later in HostActivityInjector; the subclass must
        // be a HostActivity.
        I(new HostActivityInjector((HostActivity) this));
    }

    // Wraps the default factory so that Hilt view models can be created
    @Override
    public final androidx.lifecycle.n0_2.b_2 E() {
        androidx.lifecycle.n0_2.b_2 defaultViewModelProviderFactory = super.E();
        w5.b_2 factories = ((w5.a_2) ViewModelComponentBuilder.getEntryPoint(w5.a_2.class, this)).a();
        // Throws NullPointerException if the default factory is null.
        defaultViewModelProviderFactory.getClass();
        v5.a_2 supplier = factories.b;
        Set<String> keys = factories.a;
        // The default factory is passed through, so the wrapper is built around it rather than
        // replacing it.
        return new w5.d_2(keys, defaultViewModelProviderFactory, supplier);
    }

    @Override
    public final Object m() {
        // Double-checked locking: the field is volatile, so other threads never see a partly built
        // manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.m();
    }
}
