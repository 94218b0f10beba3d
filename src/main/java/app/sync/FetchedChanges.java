/*
 * Adapts one fetch's Changes to the SyncSnapshot interface: diff entries, typed values, class
 * items and timestamp pass straight through to the wrapped changes, and only the resync flag is
 * combined with the fullSync flag of the request.
 */
package app.sync;

import app.sync2.ClassItems;
import app.sync2.DiffEntry;
import app.sync2.SyncSnapshot;
import app.sync2.TypedValue2;

import de.miritra.byk.additiveguide.sync.Changes;

import java.util.List;

/**
 * The changes of one fetch, with the full-sync flag the request was sent with: a fetch that asked
 * for everything counts as a resync even when the reply does not say so.
 */
public final class FetchedChanges implements SyncSnapshot {
    public final boolean fullSync;
    public final Changes changes;

    public FetchedChanges(boolean fullSync, Changes changes) {
        this.fullSync = fullSync;
        this.changes = changes;
    }

    @Override
    public Boolean getResyncFlag() {
        // Example: fullSync true with a reply flag of false still gives TRUE, while fullSync false
        // returns the reply's own flag unchanged.
        return fullSync ? Boolean.TRUE : changes.getResyncFlag();
    }

    @Override
    public List<DiffEntry<?>> getDiffEntries() {
        return changes.getDiffEntries();
    }

    @Override
    public List<TypedValue2<?>> getTypedValues() {
        return changes.getTypedValues();
    }

    @Override
    public List<ClassItems<?>> getClassItems() {
        return changes.getClassItems();
    }

    @Override
    public long getTimestamp() {
        return changes.getTimestamp();
    }
}
