/*
 * Declares the reactive operations for document downloads, language packs, update checks and
 * document status listings. One-shot actions such as downloading, updating, deleting or clearing
 * return Completable. The file load returns Single, and queries return Observable, so callers get
 * results only by subscribing.
 */
package app.document.db;

import java.util.List;
import java.util.UUID;

public interface DocumentDao {

    io.reactivex.Completable downloadQueue();

    io.reactivex.Completable downloadDocument(UUID id);

    io.reactivex.Single loadFile(UUID id);

    io.reactivex.Completable resumeDownloads();

    io.reactivex.Completable downloadDocuments(List<UUID> ids);

    io.reactivex.Observable<List<DocumentLanguage>> loadLanguages();

    io.reactivex.Observable<DocumentLanguage> loadLanguage(String code);

    io.reactivex.Completable updateLanguage(String code);

    io.reactivex.Completable downloadLanguage(String code);

    io.reactivex.Completable deleteLanguage(String code);

    io.reactivex.Observable<Boolean> hasUpdates();

    io.reactivex.Observable<QueueProgress> loadQueueProgress();

    io.reactivex.Completable deleteSafetyDataSheets();

    io.reactivex.Observable<List<DocumentStatus>> loadStatuses(ApplicationType subType, DocumentType documentType, UUID productId);

    io.reactivex.Observable<List<String>> loadCountries(DocumentType documentType, UUID productId);

    io.reactivex.Observable<List<DocumentStatus>> loadStatusesByCountry(DocumentType documentType, String country, UUID productId);

    /**
     * The status queries differ only in their filters: this overload drops the application
     * subtype, and loadStatusesByCountry adds a country.
     */
    io.reactivex.Observable<List<DocumentStatus>> loadStatuses(DocumentType documentType, UUID productId);

    io.reactivex.Completable clearQueue();

}
