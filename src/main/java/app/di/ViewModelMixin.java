/*
 * Abstract view-model component type that only combines three interfaces.
 */
package app.di;

public abstract class ViewModelMixin implements q2.c_2, z5.a_2, com.airbnb.mvrx.hilt.MavericksViewModelComponent {
}
