/*
 * Action that deletes stored items for a list of UUIDs in one of two ways, chosen by the
 * constructor used: with a repository it removes only files, and with an OfflineDataStore it
 * removes database rows and files batch by batch.
 */
package app.document.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeleteIdsRunnable implements io.reactivex.functions.Action {
    public final Object target;
    public final List safetyIds;
    /**
     * 0 comes from the repository constructor and 1 from the storage constructor; any value other
     * than 0 takes the storage branch.
     */
    public final int kind;

    public DeleteIdsRunnable(DocumentRepositoryImpl repository, List safetyIds) {
        this.kind = 0;
        this.target = repository;
        this.safetyIds = safetyIds;
    }

    public DeleteIdsRunnable(List ids, app.sync.OfflineDataStore storage) {
        this.kind = 1;
        this.safetyIds = ids;
        this.target = storage;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DocumentRepositoryImpl repository = (DocumentRepositoryImpl) this.target;
                f8.j_2.f(repository, "this$0");
                List ids = this.safetyIds;
                f8.j_2.f(ids, "$safetyIds");
                repository.fileUtils.deleteForIds(ids);
                break;
            }
            default: {
                app.sync.OfflineDataStore store = (app.sync.OfflineDataStore) this.target;
                List ids = this.safetyIds;
                f8.j_2.f(ids, "$orphanIds");
                f8.j_2.f(store, "this$0");
                // Batches hold at most 999 ids, so 2500 ids run as batches of 999, 999 and 502.
                Iterator iterator = ((ArrayList) kotlin.collections.CollectionsKt.chunked(ids, 999)).iterator();
                while (iterator.hasNext()) {
                    List idBatch = (List) iterator.next();
                    app.document.db.DownloadDao downloadDao = store.downloadDao;
                    // Each batch deletes rows before files; if deleteByIds throws, that batch's
                    // files and all later batches are left untouched.
                    downloadDao.deleteByIds(idBatch);
                    store.fileUtils.deleteForIds(idBatch);
                }
                break;
            }
        }
    }
}
