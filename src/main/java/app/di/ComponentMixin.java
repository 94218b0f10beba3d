/*
 * Abstract activity-retained component base. It exposes the subclass's a() as the activity
 * component builder and its b() as the retained lifecycle, so Hilt reaches both without knowing
 * the subclass.
 */
package app.di;

public abstract class ComponentMixin implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, z5.a_2 {

    /** The activity component's builder. */
    public abstract ActivityComponentDeps a();

    /** The lifecycle of the activity-retained component. */
    public abstract dagger.hilt.android.ActivityRetainedLifecycle b();

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return a();
    }

    /**
     * Returns b() as is; whether repeated calls share one lifecycle depends on the subclass.
     */
    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return b();
    }
}
