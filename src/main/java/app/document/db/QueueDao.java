package app.document.db;

import java.util.ArrayList;
import java.util.UUID;

public interface QueueDao {
    c7.f_2 insertAll(ArrayList list);

    g7.o_2 observeQueue();

    g7.o_2 observeProgress();

    c7.f_2 clearQueue();

    /**
     * Chained after the per-entry downloads in downloadQueue, and also exposed alone by
     * removeCompletedDownloads.
     */
    c7.f_2 removeCompleted();

    c7.f_2 removeDocument(UUID id);

    c7.f_2 deleteByLanguage(String language);
}
