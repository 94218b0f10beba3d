/*
 * An Rx error consumer that forwards every error to the captured Observer's onError, which ends
 * that observer's stream; target must be an Observer, or accept throws ClassCastException.
 */
package p0;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

/**
 * A shrinker-made lambda class; here the error consumer of app.sync2.SyncCallable, which hands the
 * error of a sync on to the observer it captured (the sync's subject).
 */
public final class e_2 implements Consumer<Throwable> {
	public final Object target;

	public e_2(Object target) {
		this.target = target;
	}

	@Override
	public void accept(Throwable error) {
		((Observer<?>) target).onError(error);
	}
}
