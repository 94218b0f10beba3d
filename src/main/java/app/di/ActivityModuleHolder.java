package app.di;

public final class ActivityModuleHolder {
	/**
	 * Holds one AppComponent reference and no other state.
	 */
	public final AppComponent module;

	public ActivityModuleHolder(AppComponent module) {
		this.module = module;
	}
}
