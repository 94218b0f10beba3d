/*
 * Base type that is at once an RxJava Observable and an Observer; subclasses supply onSubscribe,
 * which takes a Disposable consumer.
 */
package app.observable;

import io.reactivex.Observable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class AbstractEventObservable extends Observable implements Observer {
    public abstract void onSubscribe(Consumer<? super Disposable> connection);
}
