/*
 * Used by updateLanguage: queues the ids through queueDocuments and, after the insert completes,
 * emits true for a non-empty list and false for an empty one.
 */
package app.document.db;

import java.util.List;
import java.util.UUID;

public final class RefreshQueueFunction extends f8.k_2 implements e8.l_2 {
    public final DocumentRepositoryImpl repository;

    public RefreshQueueFunction(DocumentRepositoryImpl repository) {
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
