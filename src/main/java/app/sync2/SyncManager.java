package app.sync2;

import a5.y_2;

import g7.v_2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.settings.CleanupTask;

/**
 * Runs uploads and then fetches changes, with at most one sync in progress, tracked by
 * syncSubject.
 */
public final class SyncManager implements SyncService {
    public final PersistenceRepository persistence;
    public final SyncRestService restService;
    public final Set<Uploader> uploaders;
    /**
     * Non-null while a sync runs. SyncCallable sets it under this object's lock.
     */
    public r7.c_2<SyncStatus> syncSubject;
    public r7.a_2 subscription;
    /**
     * SyncCallable sets this to the observer of the running sync.
     */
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
    public final g7.e_2 sync(boolean forceResync) {
        // Each call gets a new callable, and manager state is read only when it is invoked.
        SyncCallable callable = new SyncCallable(this, forceResync);
        return new g7.e_2(callable);
    }

    public final v_2 uploadersStream() {
        Set<Uploader> source = this.uploaders;
        if (source == null) {
            throw new NullPointerException("source is null");
        }
        // Uploaders are iterated on q7.a_2.c, the same scheduler the fetch of changes uses.
        t6.i_2 uploaderStream = new g7.q_2(source).n(q7.a_2.c);
        y_2 uploadMapper = new y_2();
        z6.b_2.c("prefetch", 2);
        f7.a_2 uploads = new f7.a_2(uploaderStream, uploadMapper);
        androidx.activity.o_2 combiner = new androidx.activity.o_2();
        g7.m_2 combined = new g7.m_2(uploads, combiner);
        // FALSE is the default item passed with the combined upload stream.
        Boolean defaultItem = Boolean.FALSE;
        if (defaultItem == null) {
            throw new NullPointerException("defaultItem is null");
        }
        return new v_2(combined, defaultItem);
    }

    @Override
    public final c7.e_2 cancel() {
        // Cancellation is handed to CleanupTask, which receives this manager.
        CleanupTask cleanupTask = new CleanupTask(1, this);
        return new c7.e_2(cleanupTask);
    }
}
