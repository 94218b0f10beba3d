/*
 * Activity-retained component: it hands out new ActivityComponentDeps to build activity components
 * and serves the retained lifecycle from a provider over ViewModelSupplier.
 */
package app.di;

public final class ComponentProvider extends ComponentMixin {
    public final ComponentProvider self = this;
    public final AppComponent component;
    public s7.a_2<dagger.hilt.android.ActivityRetainedLifecycle> provider;

    public ComponentProvider(AppComponent component) {
        this.component = component;
        provider = a6.b_2.a(new ViewModelSupplier<>());
    }

    @Override
    public final ActivityComponentDeps a() {
        ComponentProvider b = self;
        AppComponent a = component;
        return new ActivityComponentDeps(a, b);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle b() {
        return provider.get();
    }

    public static final class ViewModelSupplier<T> implements s7.a_2<T> {
        @Override
        public final T get() {
            // Each get creates a new RetainedLifecycleImpl; the unchecked cast holds only when T
            // is a supertype of it.
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
