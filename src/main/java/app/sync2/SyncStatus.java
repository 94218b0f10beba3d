/*
 * Statuses a sync emits; on resync, RESYNC_REQUIRED comes before COMPLETED.
 */
package app.sync2;

public enum SyncStatus {
    COMPLETED,
    RESYNC_REQUIRED
}
