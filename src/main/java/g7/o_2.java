/*
 * An Observable that subscribes each observer straight to the wrapped source, so subscribing to it
 * is subscribing to that source; it adds no operators or scheduling of its own.
 */
package g7;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * The shrinker's name for the Observable that Room's queries return, kept as the type that the
 * DAOs declare: it hands its subscribers on to the real one.
 */
public final class o_2<T> extends Observable<T> {

	private final ObservableSource<T> source;

	public o_2(ObservableSource<T> source) {
		this.source = source;
	}

	@Override
	protected void subscribeActual(Observer<? super T> observer) {
		source.subscribe(observer);
	}
}
