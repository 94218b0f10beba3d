/*
 * Wraps a provider in SingleCheck, which keeps the first value without locking, so threads racing
 * on the first call may each run the delegate.
 */
package a6;

import dagger.internal.SingleCheck;

/** dagger.internal.SingleCheck.provider, typed as the providers of the hand-kept Dagger code. */
public final class c_2 {
	private c_2() {
	}

	public static <T> s7.a_2<T> a(javax.inject.Provider<T> delegate) {
		javax.inject.Provider<T> cached = SingleCheck.provider(delegate);
		return cached::get;
	}
}
