/*
 * Second sync step, applied to the Boolean from the upload stream: it fetches changes for lastId
 * and the force flag from the REST service on the q7.a_2.c scheduler, applies the snapshot, and
 * emits COMPLETED once the applying Completable finishes.
 */
package app.sync2;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class SyncFetchFunction implements Function {
    public final SyncManager owner;
    public final Long lastId;
    public final boolean forceResync;

    public SyncFetchFunction(SyncManager owner, Long lastId, boolean forceResync) {
        this.owner = owner;
        this.lastId = lastId;
        this.forceResync = forceResync;
    }

    @Override
    public final Object apply(Object value) {
        Boolean it = (Boolean) value;
        SyncManager manager = this.owner;
        Long id = this.lastId;
        boolean resync = this.forceResync;
        // The Boolean is not otherwise read, so the fetch runs whether the uploads yielded true or
        // false.
        f8.j_2.f(it, "it");
        Single<SyncSnapshot> changes = manager.restService.fetchChanges(id, resync).subscribeOn(q7.a_2.c);
        androidx.fragment.app.f_2 applyChanges = new androidx.fragment.app.f_2(manager, id);
        return changes.flatMapCompletable(applyChanges).toSingleDefault(SyncStatus.COMPLETED);
    }
}
