/*
 * Base service that lazily builds a Hilt component manager and injects itself in onCreate, before
 * the framework's own creation step runs. generatedComponent creates the manager once, using a
 * lock and a volatile field, then returns its component.
 */
package app.document.db;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import de.miritra.byk.additiveguide.documents.DownloadService;

/**
 * Base class for the download service that injects itself when created
 */
public abstract class InjectingDownloadService extends Service implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        Object manager = componentManager.generatedComponent();
        return manager;
    }

    private boolean injected = false;

    @Override
    public void onCreate() {
        // The flag is set before injecting, so a failed injection is not retried if onCreate runs
        // again on this instance.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            DownloadServiceInjector injector = (DownloadServiceInjector) component;
            // Requires the subclass to be a DownloadService and the component to implement
            // DownloadServiceInjector, or the casts throw.
            injector.inject((DownloadService) this);
        }
        super.onCreate();
    }
}
