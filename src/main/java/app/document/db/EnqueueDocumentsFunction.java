/*
 * Used by downloadLanguage: queues the ids through queueDocuments, then emits true if the list had
 * any ids and false if it was empty.
 */
package app.document.db;

import java.util.List;
import java.util.UUID;

public final class EnqueueDocumentsFunction extends f8.k_2 implements e8.l_2 {
    public final DocumentRepositoryImpl repository;

    public EnqueueDocumentsFunction(DocumentRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object q(Object o) {
        List<UUID> ids = (List<UUID>) o;
        f8.j_2.f(ids, "it");

        return repository.queueDocuments(ids).toSingleDefault(!ids.isEmpty());
    }
}
