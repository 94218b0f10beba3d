/*
 * Subscribes each observer straight to the wrapped source on every subscription, so a cold source
 * runs once per subscriber and nothing is cached or shared.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * An Observable over another ObservableSource, which it subscribes each observer to (RxJava's
 * Observable.wrap): the form in which a repository stream is handed to BaseMvRxViewModel.execute.
 */
class ObservableFlow<T : Any>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        source.subscribe(observer)
    }
}
