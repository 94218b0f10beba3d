/*
 * Holds the SQL that deletes every row of the Document table.
 */
package app.document.db;

public final class ClearDocumentsQuery extends k1.y_2 {
    @Override
    public String b() {
        return "DELETE FROM Document";
    }

    protected ClearDocumentsQuery(k1.o_2 __db) {
        super(__db);
    }
}
