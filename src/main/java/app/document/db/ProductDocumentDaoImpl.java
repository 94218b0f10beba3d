/*
 * Writes the ProductDocument table through the k1.o_2 database. An insert adapter binds id,
 * productId and documentId as converted strings under INSERT OR REPLACE. A reusable DELETE
 * statement serves clear, and a statement built per call with an id IN list serves deleteByUuids.
 * Every write method calls b() and then c() before executing, and m() and then k() after, with k()
 * in finally. resetSync passes this DAO to UuidDaoHelper.clearEntities.
 */
package app.document.db;

import app.sync3.UuidSynchronizedEntityDao;
import de.miritra.byk.additiveguide.documents.ProductDocument;

import java.util.List;
import java.util.UUID;

public final class ProductDocumentDaoImpl implements ProductDocumentDao {
    public final k1.o_2 database;
    public final k1.e_2 insertAdapter;
    public final ProductDocumentDeleteAll deleteAllStatement;
    public final n8.a0_2 converter = new n8.a0_2(7);

    public ProductDocumentDaoImpl(k1.o_2 database) {
        this.database = database;
        this.insertAdapter = new k1.e_2(database) {
            @Override
            public final void d(o1.f_2 statement, Object entity) {
                // Parameters are bound from index 1, in the same order as the column list in b():
                // id, productId, documentId.
                int index = 1;
                ProductDocument productDocument = (ProductDocument) entity;
                n8.a0_2 uuidConverter = converter;
                UUID uuid = productDocument.id;
                uuidConverter.getClass();
                String str = n8.a0_2.e(uuid);
                // A null conversion result takes T(index) instead of U(str, index); the same
                // choice is made for indexes 2 and 3.
                if (str == null) {
                    statement.T(index);
                } else {
                    statement.U(str, index);
                }
                converter.getClass();
                String str2 = n8.a0_2.e(productDocument.productId);
                if (str2 == null) {
                    statement.T(2);
                } else {
                    statement.U(str2, 2);
                }
                String str3 = n8.a0_2.e(productDocument.documentId);
                if (str3 == null) {
                    statement.T(3);
                } else {
                    statement.U(str3, 3);
                }
            }

            @Override
            public final String b() {
                // With OR REPLACE, an insert that hits a uniqueness constraint replaces the
                // existing row instead of failing.
                return "INSERT OR REPLACE INTO `ProductDocument` (`id`,`productId`,`documentId`) VALUES (?,?,?)";
            }
        };
        this.deleteAllStatement = new ProductDocumentDeleteAll(database);
    }

    /**
     * Reusable statement that deletes every ProductDocument row. clear() borrows its compiled form
     * with a() and returns it with c(...).
     */
    public static final class ProductDocumentDeleteAll extends k1.y_2 {
        @Override
        public final String b() {
            return "DELETE FROM ProductDocument";
        }

        protected ProductDocumentDeleteAll(k1.o_2 database) {
            super(database);
        }
    }

    @Override
    public final void resetSync() {
        UuidSynchronizedEntityDao.UuidDaoHelper.clearEntities(this);
    }

    @Override
    public final void clear() {
        k1.o_2 database = this.database;
        database.b();

        k1.y_2 statement = this.deleteAllStatement;
        o1.f_2 sqliteStatement = statement.a();

        database.c();
        try {
            sqliteStatement.H();
            database.m();
        } finally {
            database.k();
            // Runs in finally, so the borrowed compiled statement is returned even when H()
            // throws.
            statement.c(sqliteStatement);
        }
    }

    @Override
    public final void deleteByUuids(List<UUID> ids) {
        k1.o_2 database = this.database;
        database.b();

        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ProductDocument WHERE id IN (");
        // e0.b_2.h receives ids.size(). The loop below binds exactly that many values, so three
        // ids go to indexes 1, 2 and 3.
        e0.b_2.h(sb, ids.size());
        sb.append(")");

        // This statement is compiled fresh for each call because its SQL depends on the list
        // length, unlike the reused deleteAllStatement.
        o1.f_2 statement = database.d(sb.toString());

        int index = 1;
        for (UUID value : ids) {
            converter.getClass();
            String val = n8.a0_2.e(value);
            if (val == null) {
                statement.T(index);
            } else {
                statement.U(val, index);
            }
            // The index advances once per id, so the nth id binds at position n even when its
            // string is null.
            index++;
        }

        database.c();
        try {
            statement.H();
            database.m();
        } finally {
            database.k();
        }
    }

    @Override
    public final void replaceModels(List<ProductDocument> entities) {
        k1.o_2 database = this.database;
        database.b();
        database.c();
        try {
            // All entities go through the adapter between one c() and m() pair, and k() still runs
            // if the adapter throws.
            insertAdapter.e(entities);
            database.m();
        } finally {
            database.k();
        }
    }
}
