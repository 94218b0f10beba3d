/*
 * Coordinates synchronisation. sync wraps a SyncCallable in Observable.defer, so the work starts
 * on subscription. cancel wraps a CleanupTask in a Completable, and uploadersStream runs the
 * uploaders. State shared with SyncCallable and SyncFetchFunction lives in public fields: the
 * ReplaySubject of the stored sync and the observer of the current upload. SyncCallable sets both
 * while synchronized on this manager.
 */
package app.sync2;

import a5.y_2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.ReplaySubject;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.settings.CleanupTask;

public final class SyncManager implements SyncService {
    public final PersistenceRepository persistence;
    public final SyncRestService restService;
    public final Set<Uploader> uploaders;
    /**
     * Null when no sync is stored; while it is non-null, sync subscribers receive this subject
     * instead of a new run.
     */
    public ReplaySubject<SyncStatus> syncSubject;
    public AtomicReference subscription;
    public AtomicReference currentUpload;
    public final Set<SyncCompletedListener> completedListeners;
    public final Set<SourceProvider> resyncListeners;

    public SyncManager(PersistenceRepository persistenceRepository, SyncRestService syncRestService, Set<Uploader> uploaders, Set<SyncCompletedListener> syncCompletedListeners, Set<SourceProvider> resyncCompletedListeners) {
        f8.j_2.f(persistenceRepository, "persistenceRepository");
        f8.j_2.f(syncRestService, "syncRestService");
        f8.j_2.f(uploaders, "uploaders");
        f8.j_2.f(syncCompletedListeners, "syncCompletedListeners");
        f8.j_2.f(resyncCompletedListeners, "resyncCompletedListeners");
        this.persistence = persistenceRepository;
        this.restService = syncRestService;
        this.uploaders = uploaders;
        this.completedListeners = syncCompletedListeners;
        this.resyncListeners = resyncCompletedListeners;
    }

    @Override
    public final Observable<SyncStatus> sync(boolean forceResync) {
        SyncCallable callable = new SyncCallable(this, forceResync);
        return Observable.defer(callable);
    }

    public final Single<Boolean> uploadersStream() {
        Set<Uploader> source = this.uploaders;
        if (source == null) {
            throw new NullPointerException("source is null");
        }
        // Uploaders run one after another in the set's iteration order, each mapped to a Single by
        // concatMapSingle with prefetch 2.
        Observable<Uploader> uploaderStream = Observable.fromIterable(source).subscribeOn(q7.a_2.c);
        y_2 uploadMapper = new y_2();
        Observable<Boolean> uploads = uploaderStream.concatMapSingle(uploadMapper, 2);
        androidx.activity.o_2 combiner = new androidx.activity.o_2();
        Observable<Boolean> combined = uploads.filter(combiner);
        Boolean defaultItem = Boolean.FALSE;
        if (defaultItem == null) {
            throw new NullPointerException("defaultItem is null");
        }
        // Yields the last Boolean that passed the filter, or FALSE when none passed or the set is
        // empty.
        return combined.last(defaultItem);
    }

    @Override
    public final Completable cancel() {
        CleanupTask cleanupTask = new CleanupTask(1, this);
        return Completable.fromAction(cleanupTask);
    }
}
