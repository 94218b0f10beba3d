/*
 * Activity-retained component builder over the application component; each build call returns a
 * new ComponentProvider, never a cached one.
 */
package app.di;

public final class ActivityModuleHolder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
	public final AppComponent module;

	public ActivityModuleHolder(AppComponent module) {
		this.module = module;
	}

	/** Builds the activity-retained component. */
	@Override
	public ComponentProvider build() {
		return new ComponentProvider(module);
	}
}
