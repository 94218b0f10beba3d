package app.document.db;

/**
 * Deletes every DocumentDownload row; there is no WHERE clause.
 */
public final class DeleteAllDownloadsStatement extends k1.y_2 {
    protected DeleteAllDownloadsStatement() {
        super(null);
    }

    @Override
    public final String b() {
        return "DELETE FROM DocumentDownload";
    }
}
