/*
 * An RxJava Function run on each fetched SyncSnapshot. It builds the follow-up work for that sync
 * and returns one Completable that first applies the snapshot, then runs the follow-up sources one
 * after another. The listeners are read from manager when apply runs.
 */
package androidx.fragment.app;

import app.di.DownloadRunnable;
import app.sync2.SourceProvider;
import app.sync2.SyncCompletedListener;
import app.sync2.SyncManager;
import app.sync2.SyncSnapshot;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * A shrinker-made lambda class: applies the fetched changes of a sync of manager that started from
 * the stored timestamp lastId (DownloadRunnable's sync branch), then tells the completed-sync
 * listeners, and after a full sync (no lastId, or the reply's resync flag) the resync listeners.
 */
public final class f_2 implements Function<SyncSnapshot, CompletableSource> {
	public final SyncManager manager;
	public final Long lastId;

	public f_2(SyncManager manager, Long lastId) {
		this.manager = manager;
		this.lastId = lastId;
	}

	@Override
	public CompletableSource apply(SyncSnapshot snapshot) {
		List<CompletableSource> after = new ArrayList<>();
		for (SyncCompletedListener listener : manager.completedListeners) {
			after.add(listener.onSyncCompleted(snapshot));
		}
		// Boolean.TRUE.equals counts a null flag as false, so resync sources are added only for a
		// sync with no lastId or for an explicit true flag.
		if (lastId == null || Boolean.TRUE.equals(snapshot.getResyncFlag())) {
			for (SourceProvider provider : manager.resyncListeners) {
				after.add(provider.createSource());
			}
		}
		// concat subscribes each source only after the previous one completes, and an error ends
		// the chain there. With two completed listeners and one resync provider, the order is
		// action, listener 1, listener 2, provider.
		return Completable.fromAction(new DownloadRunnable(manager, snapshot, lastId, 1))
				.andThen(Completable.concat(after));
	}
}
