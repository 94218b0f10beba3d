/*
 * Abstract Hilt view-model component base: getHiltViewModelMap hands Hilt the provider map from
 * the subclass's a() unchanged, adding no state or caching.
 */
package app.di;

public abstract class BaseDialogMixin implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, z5.a_2,
        dagger.hilt.android.components.ViewModelComponent {

    /** The Jetpack view models by class name. */
    public abstract java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> a();

    @Override
    public final java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        return a();
    }
}
