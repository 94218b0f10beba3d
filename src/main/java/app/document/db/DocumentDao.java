package app.document.db;

import java.util.List;
import java.util.UUID;

/**
 * Queries over documents, their languages and the download queue. Documents are addressed by UUID
 * and languages by their string code.
 */
public interface DocumentDao {

    io.reactivex.Completable observeAll();

    io.reactivex.Completable loadDocument(UUID id);

    io.reactivex.Single observeDocument(UUID id);

    io.reactivex.Completable countDocuments();

    io.reactivex.Completable deleteAll(List<UUID> ids);

    /**
     * Each row becomes a DocumentLanguage, whose constructor rejects a null code.
     */
    io.reactivex.Observable<List<DocumentLanguage>> loadLanguages();

    io.reactivex.Observable<DocumentLanguage> loadLanguage(String code);

    io.reactivex.Completable removeLanguage(String code);

    io.reactivex.Completable deleteLanguage(String code);

    io.reactivex.Completable updateLanguage(String code);

    io.reactivex.Observable<Boolean> hasUpdates();

    io.reactivex.Observable<QueueProgress> loadSettings();

    io.reactivex.Completable clearSettings();

    io.reactivex.Observable<List<DocumentStatus>> queryByOrder(ApplicationType order, DocumentType documentType, UUID publisher_id);

    io.reactivex.Observable<List<String>> loadPaths(DocumentType documentType, UUID publisherId);

    io.reactivex.Observable<List<DocumentStatus>> loadFiles(DocumentType documentType, String languageCode, UUID publisherId);

    io.reactivex.Observable<List<DocumentStatus>> loadFilesFor(DocumentType documentType, UUID publisherId);

    io.reactivex.Completable clearAll();

}
