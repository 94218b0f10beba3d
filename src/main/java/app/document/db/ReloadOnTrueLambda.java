/*
 * Same body as RefreshOnTrueLambda: Boolean true starts the repository's download service, false
 * does nothing, and t7.i_2.a is returned.
 */
package app.document.db;

public final class ReloadOnTrueLambda extends f8.k_2 implements e8.l_2 {
    public final DocumentRepositoryImpl repository;

    public ReloadOnTrueLambda(DocumentRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object q(Object p1) {
        Boolean it = (Boolean)p1;
        f8.j_2.e(it, "it");
        if (it) {
            DocumentRepositoryImpl.startDownloadService(this.repository);
        }
        return t7.i_2.a;
    }
}
