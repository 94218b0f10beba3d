package app.document.db;

import android.content.Context;
import android.content.Intent;

import de.miritra.byk.additiveguide.documents.Document;
import de.miritra.byk.additiveguide.documents.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Most results are moved onto the scheduler in q7.a_2.c before they are returned.
 */
public final class DocumentRepositoryImpl implements DocumentRepository {
    public final DocumentDao documentDao;
    public final DownloadDao downloadDao;
    public final QueueDao queueDao;
    public final DocumentFileUtils fileUtils;
    public final s5.a_2<e6.w_2> downloadUtils;
    public final s5.a_2<Context> context;

    public DocumentRepositoryImpl(
            DocumentDao documentDao,
            DownloadDao downloadDao,
            QueueDao queueDao,
            DocumentFileUtils fileUtils,
            s5.a_2<e6.w_2> downloadUtils,
            s5.a_2<Context> context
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
    public static final c7.a_2 download(DocumentRepositoryImpl repository, Document document) {
        e6.w_2 utils = repository.downloadUtils.get();
        String id = document.id.toString();
        f8.j_2.e(id, "id.toString()");
        String path = m8.j_2.H("document/{id}/download", "{id}", id);
        File file = repository.fileUtils.getFile(document.id);
        e6.u_2 fileDownload = new e6.u_2(utils, path, file, 0);
        t6.a_2 downloadCompletable = new c7.e_2(fileDownload);
        t6.n_2 io = q7.a_2.c;
        c7.k_2 subscribed = downloadCompletable.j(io);
        c6.p_2 fileHandler = new c6.p_2(2, new e6.v_2(file));
        z6.a_2.c_2 defaultAction = z6.a_2.c;
        t6.a_2 handled = new c7.j_2(subscribed, fileHandler, defaultAction);
        DocumentDownload documentDownload = new DocumentDownload(document);
        return handled.f(repository.downloadDao.insert(documentDownload).j(io));
    }

    public static final void startDownloadService(DocumentRepositoryImpl repository) {
        s5.a_2<Context> context = repository.context;
        // Calls startService on every invocation. Nothing here checks whether DownloadService is
        // already running.
        context.get().startService(new Intent(context.get(), DownloadService.class));
    }

    @Override
    public final e7.b_2 downloadDocument(UUID sdsId) {
        e7.c_2 document = documentDao.getDocument(sdsId);
        t6.n_2 io = q7.a_2.c;
        // Fails at once with a named message if the scheduler field is null, instead of failing
        // later inside e7.d_2.
        if (io == null) {
            throw new NullPointerException("scheduler is null");
        }
        e7.d_2 observed = new e7.d_2<>(document, io);
        return new e7.b_2<>(observed, new c6.o_2(4, new DownloadDocumentFunction(this)));
    }

    @Override
    public final c7.j_2 downloadQueue() {
        QueueDao queueDao = this.queueDao;
        g7.o_2 queue = queueDao.observeQueue();
        g7.l0_2 filtered = new g7.l0_2<>(queue, new c6.n_2(5, NonEmptyListPredicate.INSTANCE));
        t6.i_2 entries = new g7.w_2<>(filtered, new c6.o_2(5, QueueEntryMapper.INSTANCE))
                .n(q7.a_2.c);
        f7.b_2 downloads = new f7.b_2<>(entries, new c6.p_2(7, new DownloadQueuedFunction(this)));
        z6.a_2.d_2 defaultHandler = z6.a_2.d;
        c7.a_2 downloaded = new c7.j_2(downloads, defaultHandler, new DownloadQueueAction(0))
                .f(queueDao.removeCompleted());
        return new c7.j_2(downloaded, defaultHandler, new QueueCompletionAction());
    }

    @Override
    public final t6.i_2 observeDocumentsBySubType(
            DocumentSubType subType,
            DocumentType type,
            UUID productId
    ) {
        f8.j_2.f(type, "type");
        f8.j_2.f(subType, "subType");
        f8.j_2.f(productId, "productId");
        return documentDao.observeBySubType(subType, type, productId)
                .n(q7.a_2.c);
    }

    @Override
    public final c7.g_2 queueSafetyDataSheets(String language) {
        f8.j_2.f(language, "language");
        h7.i_2 ids = documentDao.getIdsByLanguage(language, DocumentType.SAFETY_DATA_SHEET)
                .c(q7.a_2.c);
        h7.d_2 queued = new h7.d_2<>(ids, new c6.o_2(2, new EnqueueDocumentsFunction(this)));
        return new c7.g_2<>(
                new h7.c_2<>(queued, new c6.p_2(4, new StartDownloadServiceFunction(this)))
        );
    }

    @Override
    public final t6.i_2<List<String>> observeLanguageCodes(
            DocumentType type,
            UUID productId
    ) {
        f8.j_2.f(type, "type");
        f8.j_2.f(productId, "productId");
        return documentDao.observeLanguageCodes(type, productId)
                .n(q7.a_2.c);
    }

    @Override
    public final c7.g_2 queueDownloads(List ids) {
        // The flag passed to k is false for an empty id list and true otherwise.
        return new c7.g_2<>(
                new h7.c_2<>(
                        queueDocuments(ids).k(!ids.isEmpty()),
                        new c6.n_2(3, new DownloadsQueuedFunction(this))
                )
        );
    }

    @Override
    public final t6.i_2<List<DocumentLanguage>> observeSafetyDataSheetLanguages() {
        g7.o_2 languages = documentDao.observeLanguages(DocumentType.SAFETY_DATA_SHEET);
        return new g7.w_2<>(languages, new c6.o_2(3, SortedListMapper.INSTANCE))
                .n(q7.a_2.c);
    }

    @Override
    public final t6.i_2<DocumentLanguage> observeSafetyDataSheetLanguage(String languageCode) {
        f8.j_2.f(languageCode, "languageCode");
        return documentDao.observeLanguage(
                languageCode, DocumentType.SAFETY_DATA_SHEET
        ).n(q7.a_2.c);
    }

    @Override
    public final c7.g_2 queueIndexedDocuments(String documentIndexHash) {
        DocumentDao documentDao = this.documentDao;
        t6.o_2 documentIndex;
        // Falls back to all ids when there is no hash or the lookup gives null
        if (documentIndexHash == null
                || (documentIndex = documentDao.getIdsByIndexHash(documentIndexHash)) == null) {
            documentIndex = documentDao.getAllIds();
        }

        return new c7.g_2<>(
                new h7.c_2<>(
                        new h7.d_2<>(
                                documentIndex.c(q7.a_2.c),
                                new c6.p_2(5, new RefreshQueueFunction(this))
                        ),
                        new c6.n_2(4, new IndexQueuedFunction(this))
                )
        );
    }

    @Override
    public final c7.k_2 deleteLanguage(String language) {
        f8.j_2.f(language, "language");
        DownloadDao downloadDao = this.downloadDao;

        // Downloads for the language are read first. The download rows and then the queue rows for
        // that language are chained after them.
        h7.a_2 downloads = downloadDao.getByLanguage(language);

        return new h7.e_2<>(downloads, new c6.p_2(6, new DeleteDownloadFunction(this)))
                .f(downloadDao.deleteByLanguage(language))
                .f(queueDao.deleteByLanguage(language))
                .j(q7.a_2.c);
    }

    @Override
    public final t6.i_2<QueueProgress> observeQueueProgress() {
        return queueDao.observeProgress()
                .n(q7.a_2.c);
    }

    @Override
    public final c7.k_2 updateDownloads() {
        t6.o_2 downloads = downloadDao.getByType(DocumentType.SAFETY_DATA_SHEET);
        t6.n_2 io = q7.a_2.c;
        return new h7.e_2<>(downloads.c(io), new c6.n_2(6, new UpdateDownloadsFunction(this)))
                .j(io);
    }

    @Override
    public final h7.f_2 getDownloadedDocument(UUID id) {
        f8.j_2.f(id, "id");

        return new h7.f_2<>(new DocumentLookup(this, 0, id));
    }

    @Override
    public final t6.i_2<Boolean> observeHasSafetyDataSheets() {
        g7.o_2 count = documentDao.observeCount(DocumentType.SAFETY_DATA_SHEET);
        g7.w_2 hasAny = new g7.w_2<>(count, new c6.p_2(8, PositiveCountCheck.INSTANCE));
        return new g7.f_2<>(hasAny)
                .n(q7.a_2.c);
    }

    @Override
    public final c7.k_2 removeCompletedDownloads() {
        return queueDao.removeCompleted().j(q7.a_2.c);
    }

    @Override
    public final h7.e_2 resumeQueue() {
        t6.i_2<QueueProgress> progress = observeQueueProgress();
        return new h7.e_2<>(
                new g7.k_2<>(progress),
                new c6.p_2(3, new ResumeQueueFunction(this))
        );
    }

    @Override
    public final t6.i_2<List<DocumentStatus>> observeDocumentsByLanguage(
            DocumentType type,
            String language,
            UUID productId
    ) {
        // language is not passed to f8.j_2.f like type and productId are, so a null language goes
        // on to the DAO.
        f8.j_2.f(type, "type");
        f8.j_2.f(productId, "productId");
        return documentDao.observeDocumentsByLanguage(type, language, productId)
                .n(q7.a_2.c);
    }

    @Override
    public final t6.i_2<List<DocumentStatus>> observeDocuments(
            DocumentType type,
            UUID productId
    ) {
        f8.j_2.f(type, "type");
        f8.j_2.f(productId, "productId");
        return documentDao.observeDocuments(type, productId)
                .n(q7.a_2.c);
    }

    public final c7.k_2 queueDocuments(List ids) {
        // Each id becomes a fresh QueuedDocumentDownload with downloaded false and queueId 0.
        // Duplicate ids are not removed here.
        ArrayList queueEntries = new ArrayList(u7.j_2.J(ids, 10));
        for (UUID id : (List<UUID>) ids) {
            queueEntries.add(new QueuedDocumentDownload(id));
        }
        return queueDao.insertAll(queueEntries)
                .j(q7.a_2.c);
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

            return u7.n_2.Z(input, new DownloadStatusComparator<>());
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
            // Only a count above zero gives true. A zero or negative count gives false.
            return it.intValue() > 0;
        }
    }
}
