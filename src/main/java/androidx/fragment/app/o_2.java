/*
 * Makes the provider for one AppComponent binding index and wraps it through b_2.a, so the
 * instance it yields is made once by DoubleCheck and then reused.
 */
package androidx.fragment.app;

import app.di.AppComponent;

/** The shrinker's outline of AppComponent's cached switching providers. */
public final class o_2 {
	private o_2() {
	}

	public static <T> s7.a_2<T> e(AppComponent component, int index) {
		return a6.b_2.a(new AppComponent.Provider<T>(component, index));
	}
}
