/*
 * Wraps a QueueProgress in a Completable whose action starts the download service only when, on
 * subscription, fewer items are downloaded than queued.
 */
package app.document.db;

public final class ProgressLambda extends f8.k_2 implements e8.l_2 {
    public final DocumentRepositoryImpl repository;

    public ProgressLambda(DocumentRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object q(Object p1) {
        QueueProgress progress = (QueueProgress) p1;
        f8.j_2.f(progress, "progress");
        return io.reactivex.Completable.fromAction(new NotifyProgressRunnable(progress, this.repository));
    }
}
