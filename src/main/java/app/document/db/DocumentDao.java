package app.document.db;

import java.util.List;
import java.util.UUID;

/**
 * Queries over documents, their languages and the download queue. Documents are addressed by UUID
 * and languages by their string code.
 */
public interface DocumentDao {

    c7.j_2 observeAll();

    e7.b_2 loadDocument(UUID id);

    h7.f_2 observeDocument(UUID id);

    h7.e_2 countDocuments();

    c7.g_2 deleteAll(List<UUID> ids);

    /**
     * Each row becomes a DocumentLanguage, whose constructor rejects a null code.
     */
    t6.i_2<List<DocumentLanguage>> loadLanguages();

    t6.i_2<DocumentLanguage> loadLanguage(String code);

    c7.g_2 removeLanguage(String code);

    c7.g_2 deleteLanguage(String code);

    c7.k_2 updateLanguage(String code);

    t6.i_2<Boolean> hasUpdates();

    t6.i_2<QueueProgress> loadSettings();

    c7.k_2 clearSettings();

    t6.i_2 queryByOrder(ApplicationType order, DocumentType documentType, UUID publisher_id);

    t6.i_2<List<String>> loadPaths(DocumentType documentType, UUID publisherId);

    t6.i_2<List<DocumentStatus>> loadFiles(DocumentType documentType, String languageCode, UUID publisherId);

    t6.i_2<List<DocumentStatus>> loadFilesFor(DocumentType documentType, UUID publisherId);

    c7.k_2 clearAll();

}
