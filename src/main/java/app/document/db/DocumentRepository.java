package app.document.db;

import app.sync3.UuidSynchronizedEntityDao;

import de.miritra.byk.additiveguide.documents.Document;

import java.util.List;
import java.util.UUID;

/**
 * Document store keyed by UUID. Every write takes a DocumentType, so callers must always state
 * which document type a change applies to.
 */
public interface DocumentRepository extends UuidSynchronizedEntityDao<Document> {

    io.reactivex.Maybe observeById(UUID id);

    h7.a_2 observeByTitle(String title, DocumentType type);

    h7.a_2 loadAll();

    h7.a_2 loadByTitle(String title);

    g7.o_2 loadLanguages(DocumentType type);

    g7.o_2 insertList(List<Document> documents, DocumentType type);

    g7.o_2 removeAll(DocumentType type);

    g7.o_2 removeByTitle(String title, DocumentType type);

    g7.o_2 removeFromLanguage(DocumentType type, UUID publisherId);

    g7.o_2 removeById(DocumentType type, UUID id);

    g7.o_2 updateStatus(ApplicationType app, DocumentType type, UUID id);

    g7.o_2 updateName(DocumentType type, String name, UUID id);

}
