package app.document.db;

import java.util.List;
import java.util.UUID;

/**
 * Lookups take the document id as a String, while bulk deletion takes UUIDs.
 */
public interface DownloadDao {
    void clear();

    io.reactivex.Completable findByDocumentId(String documentId);

    io.reactivex.Completable findByType(DocumentType documentType);

    io.reactivex.Completable insert(DocumentDownload documentDownload);

    h7.a_2 observeAll();

    h7.a_2 observeByDocumentId(String documentId);

    h7.a_2 observeByType(DocumentType documentType);

    void deleteByIds(List<UUID> ids);
}
