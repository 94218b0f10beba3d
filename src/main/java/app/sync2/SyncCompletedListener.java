/*
 * Callback that reacts to a SyncSnapshot by returning a Completable.
 */
package app.sync2;

public interface SyncCompletedListener {
    io.reactivex.Completable onSyncCompleted(SyncSnapshot snapshot);
}
