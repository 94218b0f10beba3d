/*
 * Success callback in downloadLanguage. It starts DownloadService through the repository only when
 * the flag is true, so an empty id list starts nothing, and then returns t7.i_2.a.
 */
package app.document.db;

public final class StartDownloadServiceFunction extends f8.k_2
        implements e8.l_2 {
    public final DocumentRepositoryImpl repository;

    public StartDownloadServiceFunction(DocumentRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object q(Object o) {
        Boolean queued = (Boolean) o;
        f8.j_2.e(queued, "it");
        if (queued) {
            DocumentRepositoryImpl.startDownloadService(repository);
        }
        return t7.i_2.a;
    }
}
