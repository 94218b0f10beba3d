/*
 * A single-method interface through which a component injects the host activity's fields.
 */
package app.di;

/** Injects the host activity's members, as Hilt's HostActivity_GeneratedInjector. */
public interface HostActivityMembersInjector {
	void injectHostActivity(de.miritra.byk.additiveguide.core.HostActivity activity);
}
