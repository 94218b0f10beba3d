/*
 * A single-method interface through which a component injects the application.
 */
package app.di;

import de.miritra.byk.additiveguide.core.BaseApplication;

/** Injects the application's members (BaseApplication has none), as Hilt's application injector. */
public interface ApplicationInjector {
	void injectBaseApplication(BaseApplication application);
}
