/*
 * Result of a fetch: resync flag, per-class diffs, typed values, class item lists, and a
 * timestamp.
 */
package app.sync2;

import java.util.List;

public interface SyncSnapshot {
    Boolean getResyncFlag();

    List<DiffEntry<?>> getDiffEntries();

    List<TypedValue2<?>> getTypedValues();

    List<ClassItems<?>> getClassItems();

    long getTimestamp();
}
