/*
 * Abstract service-component type that only combines three interfaces and declares no members.
 */
package app.di;

import app.core.ComponentEntryPoint;

public abstract class BaseFragmentMixin implements z5.a_2, ComponentEntryPoint, dagger.hilt.android.components.ServiceComponent {
}
