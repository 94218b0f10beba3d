package app.sync2;

/**
 * SyncManager holds these in its resyncCompletedListeners set.
 */
public interface SourceProvider {
	c7.k_2 createSource();
}
