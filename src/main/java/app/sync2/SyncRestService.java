package app.sync2;

public interface SyncRestService {
	/**
	 * lastId may be null when the persistence layer has no stored id.
	 */
	h7.g_2 fetchChanges(Long lastId, boolean forceResync);
}
