/*
 * Turns a list of orphan ids into a Completable that, when subscribed, runs DeleteIdsRunnable with
 * that list and the owning OfflineDataStore; OfflineDataStore.createSource uses it.
 */
package app.sync;

import e8.l_2;

import f8.j_2;
import f8.k_2;

import app.document.db.DeleteIdsRunnable;

import java.util.List;

public final class OrphanIdMapper extends k_2 implements l_2 {

    public final OfflineDataStore repository;

	public OrphanIdMapper(final OfflineDataStore repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object q(final Object t) {
        final List orphanIds = (List) t;
		j_2.f(orphanIds, "orphanIds");
        return io.reactivex.Completable.fromAction(new DeleteIdsRunnable(orphanIds, repository));
    }
}
