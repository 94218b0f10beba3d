package app.di;

/**
 * Holds one AppComponent reference and no other state.
 */
public final class ApplicationModuleHolder {

    public final AppComponent module;

    public ApplicationModuleHolder(AppComponent module) {

        this.module = module;
    }
}
