/*
 * Fetches a SyncSnapshot given the last id and a force-resync flag.
 */
package app.sync2;

public interface SyncRestService {
	io.reactivex.Single<SyncSnapshot> fetchChanges(Long lastId, boolean forceResync);
}
