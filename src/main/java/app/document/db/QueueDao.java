package app.document.db;

import java.util.ArrayList;
import java.util.UUID;

public interface QueueDao {
    io.reactivex.Completable insertAll(ArrayList list);

    g7.o_2 observeQueue();

    g7.o_2 observeProgress();

    io.reactivex.Completable clearQueue();

    /**
     * Chained after the per-entry downloads in downloadQueue, and also exposed alone by
     * the repository's clearQueue.
     */
    io.reactivex.Completable removeCompleted();

    io.reactivex.Completable markDownloaded(UUID id);

    io.reactivex.Completable deleteByLanguage(String language);
}
