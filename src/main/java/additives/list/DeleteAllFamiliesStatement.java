/*
 * Supplies from b() the SQL that deletes every Family row.
 */
package additives.list;

public final class DeleteAllFamiliesStatement extends k1.y_2 {
    @Override
    public final String b() {
        return "DELETE FROM Family";
    }

    protected DeleteAllFamiliesStatement(k1.o_2 __db) {
        super(__db);
    }
}
