package app.sync2;

public interface SyncService {
	/**
	 * forceResync is passed through unchanged to the fetch of server changes.
	 */
	g7.e_2 sync(boolean forceResync);

	c7.e_2 cancel();
}
