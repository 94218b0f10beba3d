/*
 * Value holder pairing a Kotlin class with the diff data received for it; equality and hashing use
 * both fields.
 */
package app.sync2;

import de.miritra.byk.additiveguide.sync.DiffData;

public final class DiffEntry<T> {
    public final kotlin.reflect.KClass<T> clazz;
    /**
     * Diff data for clazz, typed as a change list keyed by UUIDs.
     */
    public final UuidChangeList diffData;

    public DiffEntry(kotlin.reflect.KClass<T> kClass, DiffData<?> diffData) {
        this.clazz = kClass;
        this.diffData = diffData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DiffEntry)) {
            return false;
        } else {
            kotlin.reflect.KClass<T> otherClazz = ((DiffEntry<T>) o).clazz;
            return f8.j_2.a((Object) this.clazz, (Object) otherClazz)
                    && f8.j_2.a(diffData, ((DiffEntry<T>) o).diffData);
        }
    }

    @Override
    public final int hashCode() {
        int clazzHash = this.clazz.hashCode();
        UuidChangeList data = this.diffData;
        // Uses the same scheme as the other holders: 31 times the class hash plus the data hash,
        // or plus 0 when diffData is null.
        return 31 * clazzHash + (data != null ? data.hashCode() : 0);
    }
}
