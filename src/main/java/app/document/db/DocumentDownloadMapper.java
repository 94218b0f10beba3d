package app.document.db;

import de.miritra.byk.additiveguide.documents.Document;

public final class DocumentDownloadMapper extends f8.k_2 implements e8.l_2 {
    public final DocumentRepositoryImpl this$0;

    public DocumentDownloadMapper(DocumentRepositoryImpl documentRepositoryImpl) {
        super(1);
        this.this$0 = documentRepositoryImpl;
    }

    /**
     * Works like DocumentResultMapper, then marks the queue entry of the same document id as
     * downloaded.
     */
    @Override
    public final Object q(Object obj) {
        Document document = (Document) obj;
        f8.j_2.f(document, "document");
        DocumentRepositoryImpl repository = this.this$0;
        return DocumentRepositoryImpl.download(repository, document).andThen(repository.queueDao.markDownloaded(document.id));
    }
}
