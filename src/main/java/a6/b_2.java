/*
 * Wraps a provider in DoubleCheck, which runs the delegate once under a lock and then returns the
 * kept value, and exposes its get as an s7.a_2.
 */
package a6;

import dagger.internal.DoubleCheck;

/** dagger.internal.DoubleCheck.provider, typed as the providers of the hand-kept Dagger code. */
public final class b_2 {
	private b_2() {
	}

	public static <T> s7.a_2<T> a(javax.inject.Provider<T> delegate) {
		javax.inject.Provider<T> cached = DoubleCheck.provider(delegate);
		return cached::get;
	}
}
