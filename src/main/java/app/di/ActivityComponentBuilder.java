/*
 * Concrete activity component that holds the application component and the activity-retained
 * ComponentProvider it was built from. It supplies the view model factory source and accepts host
 * activity injection.
 */
package app.di;

import app.hilt.ViewModelComponentBuilder;

import java.util.Collections;

public final class ActivityComponentBuilder extends ActivityComponentBase {
    public final AppComponent activityComponent;
    public final ComponentProvider viewModelFactory;

    public ActivityComponentBuilder(AppComponent activityComponent, ComponentProvider componentProvider) {
        this.activityComponent = activityComponent;
        viewModelFactory = componentProvider;
    }

    /**
     * The body is empty, so injecting the host activity through this component sets nothing.
     */
    @Override
    public final void injectHostActivity(de.miritra.byk.additiveguide.core.HostActivity activity) {}

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory a() {
        // Each call builds a new factory with an empty key set.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptySet(), new ViewModelComponentBuilder(activityComponent, viewModelFactory));
    }
}
