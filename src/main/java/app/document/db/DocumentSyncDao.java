/*
 * Implements the sync layer's UuidSynchronizedEntityDao for Document by spreading each call over
 * three stores: document rows, download records and files on disk. A full delete or clear has to
 * reach all three, or downloads and files outlive their documents. replaceModels and resetSync
 * touch only the document rows.
 */
package app.document.db;

import de.miritra.byk.additiveguide.documents.Document;

import java.io.File;
import java.util.List;
import java.util.UUID;

public final class DocumentSyncDao implements app.sync3.UuidSynchronizedEntityDao<Document> {
    public final DocumentRepository documentDao;
    public final DownloadDao downloadDao;
    public final DocumentFileStore fileStore;

    public DocumentSyncDao(DocumentRepository documentDao, DownloadDao downloadDao, DocumentFileStore fileUtils) {
        f8.j_2.f(documentDao, "documentDao");
        f8.j_2.f(downloadDao, "downloadDao");
        f8.j_2.f(fileUtils, "fileUtils");
        this.documentDao = documentDao;
        this.downloadDao = downloadDao;
        this.fileStore = fileUtils;
    }

    /**
     * Delegates directly; the entities are not copied or checked here.
     */
    @Override
    public void replaceModels(List<Document> replaceAll) {
        f8.j_2.f(replaceAll, "entities");
        documentDao.replaceModels(replaceAll);
    }

    /**
     * Document rows go first, then download rows, then files on disk.
     */
    @Override
    public void deleteByUuids(List<UUID> list) {
        f8.j_2.f(list, "ids");
        documentDao.deleteByUuids(list);
        // In DownloadDatabase a download row's id is the document's id, which is why the same UUID
        // list serves both deletes.
        downloadDao.deleteByIds(list);
        fileStore.deleteForIds(list);
    }

    @Override
    public void clear() {
        // Unlike deleteByUuids, clear removes every file found in the store's directory, not just
        // files tied to known ids.
        documentDao.clear();
        downloadDao.clear();
        // listFiles returns null when the path is not a directory or cannot be read; the fallback
        // keeps deleteFiles from getting null.
        File[] listFiles = fileStore.directory.listFiles();
        DocumentFileStore.deleteFiles(listFiles != null ? kotlin.collections.ArraysKt.toSet(listFiles) : kotlin.collections.SetsKt.emptySet());
    }

    /**
     * Clears only document rows; download rows and files stay.
     */
    @Override
    public void resetSync() {
        documentDao.clear();
    }
}
