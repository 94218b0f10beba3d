/*
 * Implements DocumentDao on top of a document DAO, a download DAO, a queue DAO, a file store, and
 * a download config and Context that are obtained lazily. Most methods subscribe on the scheduler
 * held in q7.a_2.c. queueDocuments turns ids into QueuedDocumentDownload rows and inserts them.
 * Its callers then map that to a flag that is true only for a non-empty list, and the flag gates a
 * follow-up step such as starting DownloadService. downloadQueue watches the queue, downloads
 * entries one at a time and finally removes completed rows. download writes a document's file and
 * only then records a DocumentDownload.
 */
package app.document.db;

import android.content.Context;
import android.content.Intent;

import de.miritra.byk.additiveguide.documents.Document;
import de.miritra.byk.additiveguide.documents.DownloadService;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class DocumentRepositoryImpl implements DocumentDao {
    public final DocumentRepository documentDao;
    public final DownloadDao downloadDao;
    public final QueueDao queueDao;
    public final DocumentFileStore fileUtils;
    /**
     * Resolved with get() only when download builds a transfer, not at construction.
     */
    public final dagger.Lazy<app.di.HttpDownloadConfig> downloadUtils;
    public final dagger.Lazy<Context> context;

    public DocumentRepositoryImpl(
            DocumentRepository documentDao,
            DownloadDao downloadDao,
            QueueDao queueDao,
            DocumentFileStore fileUtils,
            dagger.Lazy<app.di.HttpDownloadConfig> downloadUtils,
            dagger.Lazy<Context> context
    ) {
        super();
        f8.j_2.f(documentDao, "documentDao");
        f8.j_2.f(downloadDao, "downloadDao");
        f8.j_2.f(queueDao, "queueDao");
        f8.j_2.f(fileUtils, "fileUtils");
        f8.j_2.f(downloadUtils, "downloadUtils");
        f8.j_2.f(context, "context");
        this.documentDao = documentDao;
        this.downloadDao = downloadDao;
        this.queueDao = queueDao;
        this.fileUtils = fileUtils;
        this.downloadUtils = downloadUtils;
        this.context = context;
    }

    // Downloads the document's file and then records the download
    public static final Completable download(DocumentRepositoryImpl repository, Document document) {
        app.di.HttpDownloadConfig utils = repository.downloadUtils.get();
        String id = document.id.toString();
        f8.j_2.e(id, "id.toString()");
        // For an id string X, the request path becomes document/X/download.
        String path = "document/{id}/download".replace("{id}", id);
        File file = repository.fileUtils.fileFor(document.id);
        app.di.DownloadRunnable fileDownload = new app.di.DownloadRunnable(utils, path, file, 0);
        Completable downloadCompletable = Completable.fromAction(fileDownload);
        Scheduler io = q7.a_2.c;
        // Only the file action is moved to the scheduler here; the insert below gets its own
        // subscribeOn.
        Completable subscribed = downloadCompletable.subscribeOn(io);
        app.di.DeleteFileOnError fileHandler = new app.di.DeleteFileOnError(file);
        // doOnError only observes the failure. The error still propagates, so the handler built
        // around the same target file runs and the andThen step is skipped.
        Completable handled = subscribed.doOnError(fileHandler::q);
        DocumentDownload documentDownload = new DocumentDownload(document);
        // The insert is subscribed only after the file action completes, so a failed transfer
        // leaves no DocumentDownload record.
        return handled.andThen(repository.downloadDao.insert(documentDownload).subscribeOn(io));
    }

    /**
     * Called by StartDownloadServiceFunction when at least one id was queued; the explicit Intent
     * targets DownloadService through the lazily obtained Context.
     */
    public static final void startDownloadService(DocumentRepositoryImpl repository) {
        dagger.Lazy<Context> context = repository.context;
        context.get().startService(new Intent(context.get(), DownloadService.class));
    }

    @Override
    public final Completable downloadDocument(UUID sdsId) {
        Maybe document = documentDao.observeById(sdsId);
        Scheduler io = q7.a_2.c;
        // Fails at once with a named message if the scheduler field is null, instead of failing
        // later inside subscribeOn.
        if (io == null) {
            throw new NullPointerException("scheduler is null");
        }
        Maybe observed = document.subscribeOn(io);
        // If observeById completes empty, flatMapCompletable completes without calling
        // DocumentResultMapper, so an unknown id downloads nothing and raises no error.
        return observed.flatMapCompletable(new DocumentResultMapper(this)::q);
    }

    @Override
    public final Completable downloadQueue() {
        QueueDao queueDao = this.queueDao;
        g7.o_2 queue = queueDao.observeQueue();
        // takeWhile completes the stream the first time NonEmptyListPredicate rejects an emission,
        // and later queue changes are no longer observed.
        Observable filtered = queue.takeWhile(list -> (Boolean) NonEmptyListPredicate.INSTANCE.q(list));
        Observable entries = filtered.map(FirstDocumentMapper.INSTANCE::q)
                .subscribeOn(q7.a_2.c);
        // switchMapCompletable disposes the running download whenever the queue emits again and
        // starts on the newly mapped entry. It completes only after upstream completes and the
        // last inner download finishes.
        Completable downloads = entries.switchMapCompletable(new DocumentDownloadMapper(this)::q);
        Completable downloaded = downloads.doOnComplete(new LogRunnable(0)::run)
                .andThen(queueDao.removeCompleted());
        return downloaded.doOnComplete(new ClearLogRunnable()::run);
    }

    @Override
    public final Observable loadStatuses(
            ApplicationType subType,
            DocumentType type,
            UUID productId
    ) {
        f8.j_2.f(type, "type");
        f8.j_2.f(subType, "subType");
        f8.j_2.f(productId, "productId");
        return documentDao.loadStatuses(subType, type, productId)
                .subscribeOn(q7.a_2.c);
    }

    @Override
    public final Completable downloadLanguage(String language) {
        f8.j_2.f(language, "language");
        // Loads ids of SAFETY_DATA_SHEET documents in the given language that are not downloaded.
        Single ids = documentDao.loadNotDownloadedIds(language, DocumentType.SAFETY_DATA_SHEET)
                .subscribeOn(q7.a_2.c);
        Single queued = ids.flatMap(new EnqueueDocumentsFunction(this)::q);
        // The service starts only when the queued flag is true. For example, an empty id list
        // yields false and nothing starts. ignoreElement then drops the flag.
        return queued.doOnSuccess(new StartDownloadServiceFunction(this)::q).ignoreElement();
    }

    @Override
    public final Observable<List<String>> loadCountries(
            DocumentType type,
            UUID productId
    ) {
        f8.j_2.f(type, "type");
        f8.j_2.f(productId, "productId");
        return documentDao.loadCountries(type, productId)
                .subscribeOn(q7.a_2.c);
    }

    /**
     * RefreshOnTrueLambda runs only after the insert completes. If insertAll fails, the error
     * passes on and the lambda is skipped.
     */
    @Override
    public final Completable downloadDocuments(List ids) {
        // The flag passed to toSingleDefault is false for an empty id list and true otherwise.
        return queueDocuments(ids).toSingleDefault(!ids.isEmpty())
                .doOnSuccess(new RefreshOnTrueLambda(this)::q)
                .ignoreElement();
    }

    @Override
    public final Observable<List<DocumentLanguage>> loadLanguages() {
        g7.o_2 languages = documentDao.loadLanguages(DocumentType.SAFETY_DATA_SHEET);
        // Each emitted list is replaced by a copy sorted by language name with
        // DownloadStatusComparator.
        return languages.map(SortedListMapper.INSTANCE::q)
                .subscribeOn(q7.a_2.c);
    }

    @Override
    public final Observable<DocumentLanguage> loadLanguage(String languageCode) {
        f8.j_2.f(languageCode, "languageCode");
        return documentDao.loadLanguage(
                languageCode, DocumentType.SAFETY_DATA_SHEET
        ).subscribeOn(q7.a_2.c);
    }

    @Override
    public final Completable updateLanguage(String language) {
        DocumentRepository documentDao = this.documentDao;
        Single documentIndex;
        // Falls back to all ids when there is no hash or the lookup gives null
        if (language == null
                || (documentIndex = documentDao.loadOutdatedIds(language)) == null) {
            documentIndex = documentDao.loadOutdatedIds();
        }

        // loadOutdatedIds is called while updateLanguage runs, not at subscription. Only the
        // resulting Single is subscribed on the scheduler. RefreshQueueFunction queues the ids and
        // emits whether the list was non-empty, and ReloadOnTrueLambda receives that flag.
        return documentIndex.subscribeOn(q7.a_2.c)
                .flatMap(new RefreshQueueFunction(this)::q)
                .doOnSuccess(new ReloadOnTrueLambda(this)::q)
                .ignoreElement();
    }

    @Override
    public final Completable deleteLanguage(String language) {
        f8.j_2.f(language, "language");
        DownloadDao downloadDao = this.downloadDao;

        h7.a_2 downloads = downloadDao.loadIdsByLanguage(language);

        // The order is fixed: every loaded id goes through DeleteActionLambda, then download rows
        // for the language are deleted, then queue rows. A failure at any step stops the later
        // deletes.
        return downloads.flatMapCompletable(new DeleteActionLambda(this)::invoke)
                .andThen(downloadDao.deleteByLanguage(language))
                .andThen(queueDao.deleteByLanguage(language))
                .subscribeOn(q7.a_2.c);
    }

    @Override
    public final Observable<QueueProgress> loadQueueProgress() {
        return queueDao.observeProgress()
                .subscribeOn(q7.a_2.c);
    }

    @Override
    public final Completable deleteSafetyDataSheets() {
        // Loads ids of downloaded SAFETY_DATA_SHEET documents and hands them to
        // ProcessSafetyIdsLambda.
        Single downloads = downloadDao.loadIdsByType(DocumentType.SAFETY_DATA_SHEET);
        Scheduler io = q7.a_2.c;
        return downloads.subscribeOn(io).flatMapCompletable(new ProcessSafetyIdsLambda(this)::q)
                .subscribeOn(io);
    }

    @Override
    public final Single loadFile(UUID id) {
        f8.j_2.f(id, "id");

        // The callable runs once per subscription. No subscribeOn is applied here, so it runs on
        // whatever thread subscribes.
        return Single.fromCallable(new ActionCallable(this, 0, id));
    }

    @Override
    public final Observable<Boolean> hasUpdates() {
        g7.o_2 count = documentDao.loadOutdatedCount(DocumentType.SAFETY_DATA_SHEET);
        Observable hasAny = count.map(PositiveCountCheck.INSTANCE::q);
        // distinctUntilChanged collapses repeats. Counts 3, 5, 0 emit true, then false, so the
        // second positive count emits nothing.
        return hasAny.distinctUntilChanged()
                .subscribeOn(q7.a_2.c);
    }

    @Override
    public final Completable clearQueue() {
        return queueDao.removeCompleted().subscribeOn(q7.a_2.c);
    }

    @Override
    public final Completable resumeDownloads() {
        Observable progress = loadQueueProgress();
        // firstOrError takes only the current progress value, passes it to ProgressLambda, and
        // errors if the stream completes before emitting.
        return progress.firstOrError().flatMapCompletable(new ProgressLambda(this)::q);
    }

    @Override
    public final Observable<List<DocumentStatus>> loadStatusesByCountry(
            DocumentType type,
            String language,
            UUID productId
    ) {
        f8.j_2.f(type, "type");
        f8.j_2.f(productId, "productId");
        return documentDao.loadStatusesByCountry(type, language, productId)
                .subscribeOn(q7.a_2.c);
    }

    @Override
    public final Observable<List<DocumentStatus>> loadStatuses(
            DocumentType type,
            UUID productId
    ) {
        f8.j_2.f(type, "type");
        f8.j_2.f(productId, "productId");
        return documentDao.loadStatuses(type, productId)
                .subscribeOn(q7.a_2.c);
    }

    public final Completable queueDocuments(List ids) {
        // Each id becomes one entry with downloaded false and queueId 0. An empty list still calls
        // insertAll with an empty list.
        ArrayList queueEntries = new ArrayList(ids.size());
        for (UUID id : (List<UUID>) ids) {
            queueEntries.add(new QueuedDocumentDownload(id));
        }
        return queueDao.insertAll(queueEntries)
                .subscribeOn(q7.a_2.c);
    }

    public static final class SortedListMapper extends f8.k_2 implements e8.l_2 {
        public static final SortedListMapper INSTANCE = new SortedListMapper();

        public SortedListMapper() {
            super(1);
        }

        @Override
        public final Object q(Object o) {
            List input = (List) o;
            f8.j_2.f(input, "list");

            // sortedWith returns a new list and leaves the emitted list unchanged.
            return kotlin.collections.CollectionsKt.sortedWith(input, new DownloadStatusComparator<>());
        }
    }

    public static final class PositiveCountCheck extends f8.k_2 implements e8.l_2 {
        public static final PositiveCountCheck INSTANCE = new PositiveCountCheck();

        public PositiveCountCheck() {
            super(1);
        }

        @Override
        public final Object q(Object o) {
            Integer it = (Integer) o;
            f8.j_2.f(it, "it");
            // Only a strictly positive count gives true; for example 0 gives false and 1 gives
            // true.
            return it.intValue() > 0;
        }
    }
}
