package app.di;

/**
 * The pair that ComponentProvider.a() hands to activity components.
 */
public final class ActivityComponentDeps implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent activityComponent;
    public final ComponentProvider viewModelFactory;

    public ActivityComponentDeps(AppComponent activityComponent, ComponentProvider viewModelFactory) {
        this.activityComponent = activityComponent;
        this.viewModelFactory = viewModelFactory;
    }

    /** The activity needs no binding of its own: its component holds only the two above. */
    @Override
    public ActivityComponentDeps activity(android.app.Activity activity) {
        return this;
    }

    /** Builds the activity component. */
    @Override
    public ActivityComponentBuilder build() {
        return new ActivityComponentBuilder(activityComponent, viewModelFactory);
    }
}
