/*
 * Supplies a Completable; SyncManager holds these as resync listeners.
 */
package app.sync2;

public interface SourceProvider {
	io.reactivex.Completable createSource();
}
