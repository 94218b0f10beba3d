package app.sync2;

public interface SyncCompletedListener {
    /**
     * Receives the snapshot of a finished sync and returns a c7.e_2.
     */
    c7.e_2 onSyncCompleted(SyncSnapshot snapshot);
}
