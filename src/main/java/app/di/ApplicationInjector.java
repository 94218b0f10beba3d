package app.di;

/** Injects the application's members (BaseApplication has none), as Hilt's application injector. */
public interface ApplicationInjector {
	void injectBaseApplication();
}
