/*
 * Supplies, through b(), SQL that removes every row of the DocumentDownload table.
 */
package app.document.db;

public final class DeleteAllDownloadsStatement extends k1.y_2 {
    protected DeleteAllDownloadsStatement(k1.o_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM DocumentDownload";
    }
}
