package app.sync2;

import app.di.MenuOrCallbackListener;

import g7.v_2;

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
        // Holding the manager lock means concurrent callers share one syncSubject instead of
        // starting two uploads.
        synchronized (manager) {
            r7.c_2<SyncStatus> subject = owner.syncSubject;
            Long lastId;
            if (subject == null) {
                boolean hasPendingChanges = owner.persistence.hasPendingChanges();
                lastId = owner.persistence.getLastId();
                // Pending local changes with a stored id end in RESYNC_REQUIRED, and no subject is
                // created.
                if (hasPendingChanges && lastId != null) {
                    b2.j_2 resyncAction = new b2.j_2(2, owner);
                    return (new c7.b_2(resyncAction)).k(SyncStatus.COMPLETED).e().l(SyncStatus.RESYNC_REQUIRED);
                }
                subject = new r7.c_2<>(new r7.c_2.c_3<>());
                // The subject is stored before the upload starts, so callers arriving later join
                // this run.
                owner.syncSubject = subject;
                v_2 uploads = owner.uploadersStream();
                SyncFetchFunction fetchFunction = new SyncFetchFunction(owner, lastId, resync);
                t6.i_2 fetched = (new h7.d_2(uploads, fetchFunction)).e();
                p2.c_2 finallyAction = new p2.c_2(3, owner);
                t6.i_2 observable = new g7.g_2(fetched, finallyAction);
                MenuOrCallbackListener onNext = new MenuOrCallbackListener(3, subject);
                p0.e_2 onError = new p0.e_2(subject);
                p2.c_2 onComplete = new p2.c_2(4, subject);
                b7.j_2 observer = new b7.j_2(onNext, onError, onComplete);
                observable.g(observer);
                // The observer of the running upload is kept on the manager for later use.
                owner.currentUpload = observer;
            }

            // A subject that already exists is returned as is, without starting a new upload.
            return subject;
        }
    }
}
