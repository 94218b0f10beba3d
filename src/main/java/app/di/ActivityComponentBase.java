/*
 * Abstract Hilt activity component base. When Hilt asks getHiltInternalFactoryFactory for the view
 * model factory source, the call simply returns whatever the subclass's a() supplies.
 */
package app.di;

public abstract class ActivityComponentBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, z5.a_2, HostActivityMembersInjector,
        dagger.hilt.android.components.ActivityComponent {

    /** The factory of the activity's Jetpack view models. */
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory a();

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a();
    }
}
