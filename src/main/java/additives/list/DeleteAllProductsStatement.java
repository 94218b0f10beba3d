/*
 * Supplies the SQL that removes every row of the Product table as the statement text for its
 * parent class.
 */
package additives.list;

public final class DeleteAllProductsStatement extends k1.y_2 {

    protected DeleteAllProductsStatement(k1.o_2 database) {
        super(database);
    }

    @Override 
    public String b() {
        return "DELETE FROM Product";
    }
}
