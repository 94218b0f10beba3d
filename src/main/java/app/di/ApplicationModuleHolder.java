package app.di;

/**
 * Holds one AppComponent reference and no other state.
 */
public final class ApplicationModuleHolder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    public final AppComponent module;

    public ApplicationModuleHolder(AppComponent module) {

        this.module = module;
    }

    /** The service needs no binding of its own: its component injects it from this module. */
    @Override
    public ApplicationModuleHolder service(android.app.Service service) {
        return this;
    }

    /** Builds the service component. */
    @Override
    public DownloadServiceInjector build() {
        return new DownloadServiceInjector(module);
    }
}
