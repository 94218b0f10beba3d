package app.di;

/**
 * The pair that ComponentProvider.a() hands to activity components.
 */
public final class ActivityComponentDeps {
    public final AppComponent activityComponent;
    public final ComponentProvider viewModelFactory;

    public ActivityComponentDeps(AppComponent activityComponent, ComponentProvider viewModelFactory) {
        this.activityComponent = activityComponent;
        this.viewModelFactory = viewModelFactory;
    }
}
