/*
 * Starts the repository's download service when progress shows fewer downloaded than queued items.
 */
package app.document.db;

public final class NotifyProgressRunnable implements io.reactivex.functions.Action {
    public final QueueProgress progress;
    public final DocumentRepositoryImpl repository;

    public NotifyProgressRunnable(QueueProgress queueProgress, DocumentRepositoryImpl repository) {
        this.progress = queueProgress;
        this.repository = repository;
    }

    @Override
    public final void run() {
        QueueProgress queueProgress = this.progress;
        f8.j_2.f(queueProgress, "$progress");
        DocumentRepositoryImpl repository = this.repository;
        f8.j_2.f(repository, "this$0");
        // With 3 downloaded of 5 queued the service starts; at 5 of 5, or more downloaded than
        // queued, nothing happens.
        if (queueProgress.downloaded < queueProgress.queued) {
            DocumentRepositoryImpl.startDownloadService(repository);
        }
    }
}
