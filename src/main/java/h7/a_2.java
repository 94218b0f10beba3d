/*
 * A Single that hands each subscribing observer directly to the wrapped SingleSource, so success
 * and error signals arrive exactly as that source emits them.
 */
package h7;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * The shrinker's name for the Single that Room's single queries return, kept as the type that the
 * DAOs declare: it hands its subscribers on to the real one.
 */
public final class a_2<T> extends Single<T> {

	private final SingleSource<T> source;

	public a_2(SingleSource<T> source) {
		this.source = source;
	}

	@Override
	protected void subscribeActual(SingleObserver<? super T> observer) {
		source.subscribe(observer);
	}
}
