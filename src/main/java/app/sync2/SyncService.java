/*
 * Sync contract: a status stream per sync and a cancelling Completable.
 */
package app.sync2;

public interface SyncService {
	io.reactivex.Observable<SyncStatus> sync(boolean forceResync);

	io.reactivex.Completable cancel();
}
