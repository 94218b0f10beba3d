/*
 * Turns a list of safety ids into a Completable that deletes their files, then the
 * SAFETY_DATA_SHEET download rows.
 */
package app.document.db;

import java.util.List;

public final class ProcessSafetyIdsLambda extends f8.k_2 implements e8.l_2 {
    public final DocumentRepositoryImpl repository;

    public ProcessSafetyIdsLambda(DocumentRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object q(Object p1) {
        List safetyIds = (List)p1;
        f8.j_2.f(safetyIds, "safetyIds");
        DocumentRepositoryImpl repository = this.repository;
        DeleteIdsRunnable deleteIdsRunnable = new DeleteIdsRunnable(repository, safetyIds);
        // deleteByType is called now but subscribed only after file deletion succeeds; if file
        // deletion fails, the rows stay.
        return io.reactivex.Completable.fromAction(deleteIdsRunnable).andThen(repository.downloadDao.deleteByType(DocumentType.SAFETY_DATA_SHEET));
    }
}
