/*
 * Builds one Completable that wipes locally kept offline data: it deletes orphaned downloads by
 * id, deletes all favorites and clears the download queue. The three operations are merged, so
 * they are subscribed together, and the result completes only after all three complete.
 */
package app.sync;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import c9.u_2;

import f8.j_2;

import app.document.db.DocumentFileStore;
import app.document.db.DownloadDao;
import app.document.db.QueueDao;

import app.favorites.FavoritesRepository;

import java.util.List;

import app.sync2.SourceProvider;

public final class OfflineDataStore implements SourceProvider {

    public final DownloadDao downloadDao;
    public final FavoritesRepository favoriteDao;
    public final QueueDao queuedDocumentDownloadDao;
    public final DocumentFileStore fileUtils;

    public OfflineDataStore(final DownloadDao downloadDao,
                            final FavoritesRepository favoriteDao,
                            final QueueDao queuedDocumentDownloadDao,
                            final DocumentFileStore fileUtils) {
        j_2.f(downloadDao, "downloadDao");
        j_2.f(favoriteDao, "favoriteDao");
        j_2.f(queuedDocumentDownloadDao, "queuedDocumentDownloadDao");
        j_2.f(fileUtils, "fileUtils");
        this.downloadDao = downloadDao;
        this.favoriteDao = favoriteDao;
        this.queuedDocumentDownloadDao = queuedDocumentDownloadDao;
        this.fileUtils = fileUtils;
    }

    @Override
    public Completable createSource() {
        // Orphan ids are loaded first; OrphanIdMapper turns each emitted id list into a deleting
        // Completable.
        final List<CompletableSource> sources = u_2.A(new CompletableSource[]{
                this.downloadDao.loadOrphanIds().flatMapCompletable(
                        new OrphanIdMapper(this)::q),
                this.favoriteDao.deleteAll(),
                this.queuedDocumentDownloadDao.clearQueue()
        });
        // The first failing source fails the merged Completable and disposes the others;
        // subscribeOn starts the subscription on q7.a_2.c.
        return Completable.merge(sources).subscribeOn(q7.a_2.c);
    }

}
