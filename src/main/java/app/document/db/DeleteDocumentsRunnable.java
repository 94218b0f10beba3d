/*
 * Holds a repository and a list of document ids. When run, it passes the whole list to the
 * repository's file utilities in a single call.
 */
package app.document.db;

import app.functional.ThrowingRunnable;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteDocumentsRunnable implements ThrowingRunnable {

    public DeleteDocumentsRunnable(DocumentRepositoryImpl manager, List<UUID> ids) {
        this.manager = manager;
        this.ids = ids;
    }

    @Override
    public final void run() {

        DocumentRepositoryImpl manager = this.manager;
        List<UUID> ids = this.ids;
        // The null checks run only when run is called, not at construction, so a null argument
        // fails late.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(ids, "$ids");

        manager.fileUtils.deleteForIds(ids);
    }

    final DocumentRepositoryImpl manager;
    public final List<UUID> ids;
}
