/*
 * Builds the observable that SyncManager.sync returns, once per subscription, while holding the
 * manager's lock so concurrent callers see one stored sync. If no subject is stored and the
 * repository reports pending changes and has a last id, it emits RESYNC_REQUIRED and then
 * COMPLETED once a deferred action finishes. Otherwise it runs the upload stream, feeds its result
 * into SyncFetchFunction, and pushes the statuses into a ReplaySubject kept on the manager, so
 * later callers replay them.
 */
package app.sync2;

import app.di.MenuOrCallbackListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.ReplaySubject;

import java.util.concurrent.Callable;

public final class SyncCallable implements Callable {
    public final SyncManager owner;
    public final boolean forceResync;

    public SyncCallable(SyncManager owner, boolean forceResync) {
        this.owner = owner;
        this.forceResync = forceResync;
    }

    @Override
    public final Object call() {
        SyncManager manager = this.owner;
        boolean resync = this.forceResync;
        synchronized (manager) {
            ReplaySubject<SyncStatus> subject = owner.syncSubject;
            Long lastId;
            // A stored subject is returned directly, so callers share its replayed statuses
            // instead of starting a second sync.
            if (subject == null) {
                boolean hasPendingChanges = owner.persistence.hasPendingChanges();
                lastId = owner.persistence.getLastId();
                // With pending changes but a null last id, this falls through to a normal sync
                // that fetches with a null id.
                if (hasPendingChanges && lastId != null) {
                    b2.j_2 resyncAction = new b2.j_2(2, owner);
                    return Completable.defer(resyncAction).toSingleDefault(SyncStatus.COMPLETED).toObservable().startWith(SyncStatus.RESYNC_REQUIRED);
                }
                subject = ReplaySubject.create();
                // The subject is stored before the upload is subscribed, so any caller that takes
                // the lock afterwards reuses it.
                owner.syncSubject = subject;
                Single<Boolean> uploads = owner.uploadersStream();
                SyncFetchFunction fetchFunction = new SyncFetchFunction(owner, lastId, resync);
                Observable fetched = uploads.flatMap(fetchFunction).toObservable();
                p2.c_2 finallyAction = new p2.c_2(3, owner);
                Observable observable = fetched.doFinally(finallyAction);
                MenuOrCallbackListener onNext = new MenuOrCallbackListener(3, subject);
                p0.e_2 onError = new p0.e_2(subject);
                p2.c_2 onComplete = new p2.c_2(4, subject);
                LambdaObserver observer = new LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer());
                observable.subscribe(observer);
                // The observer is kept as currentUpload; LambdaObserver is itself an
                // AtomicReference, which matches the field's type.
                owner.currentUpload = observer;
            }

            return subject;
        }
    }
}
