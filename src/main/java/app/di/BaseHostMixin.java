/*
 * Abstract application component type that only combines entry points with ApplicationInjector,
 * LocaleReceiverInjector and ApplicationEntryPoint, so one component object serves all of them.
 */
package app.di;

import app.core.ApplicationEntryPoint;

public abstract class BaseHostMixin implements com.airbnb.mvrx.hilt.CreateMavericksViewModelComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, z5.a_2, ApplicationInjector, LocaleReceiverInjector, ApplicationEntryPoint {
}
