/*
 * Maps a fetched Changes payload to FetchedChanges tagged with the fullSync flag given at
 * construction; LanguageSyncManager passes whether it forced a full translation sync.
 */
package app.sync;

import de.miritra.byk.additiveguide.sync.Changes;

import e8.l_2;

import f8.j_2;
import f8.k_2;

public final class ChangesMapper extends k_2 implements l_2 {

    public final boolean fullSync;

	public ChangesMapper(final boolean fullSync) {
        super(1);
        this.fullSync = fullSync;
    }

    @Override
    public Object q(final Object t) {
        final Changes changes = (Changes) t;
		j_2.f(changes, "changes");
        return new FetchedChanges(fullSync, changes);
    }
}
