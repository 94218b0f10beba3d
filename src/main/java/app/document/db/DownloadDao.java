package app.document.db;

import java.util.List;
import java.util.UUID;

/**
 * The String arguments are language codes, while bulk deletion takes UUIDs.
 */
public interface DownloadDao {
    void clear();

    io.reactivex.Completable deleteByLanguage(String language);

    io.reactivex.Completable deleteByType(DocumentType documentType);

    io.reactivex.Completable insert(DocumentDownload documentDownload);

    h7.a_2 loadOrphanIds();

    h7.a_2 loadIdsByLanguage(String language);

    h7.a_2 loadIdsByType(DocumentType documentType);

    void deleteByIds(List<UUID> ids);
}
