/*
 * Document storage contract that builds on the UUID-synchronized entity DAO for Document. It adds
 * lookups by id, language, document type, application subtype, product and country.
 */
package app.document.db;

import app.sync3.UuidSynchronizedEntityDao;

import de.miritra.byk.additiveguide.documents.Document;

import java.util.List;
import java.util.UUID;

public interface DocumentRepository extends UuidSynchronizedEntityDao<Document> {

    io.reactivex.Maybe observeById(UUID id);

    h7.a_2 loadNotDownloadedIds(String language, DocumentType excludedType);

    h7.a_2 loadOutdatedIds();

    h7.a_2 loadOutdatedIds(String language);

    g7.o_2 loadLanguages(DocumentType type);

    /**
     * Takes a list of product ids, so one result can cover several products.
     */
    g7.o_2 loadOutdatedIds(List<UUID> productIds, DocumentType excludedType);

    g7.o_2 loadOutdatedCount(DocumentType excludedType);

    g7.o_2 loadLanguage(String language, DocumentType excludedType);

    g7.o_2 loadStatuses(DocumentType type, UUID productId);

    g7.o_2 loadCountries(DocumentType type, UUID productId);

    g7.o_2 loadStatuses(ApplicationType subType, DocumentType type, UUID productId);

    /**
     * Combines a document type and a product id with a country filter.
     */
    g7.o_2 loadStatusesByCountry(DocumentType type, String country, UUID productId);

}
