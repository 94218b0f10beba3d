/*
 * Stores and reads Family rows, converting UUID ids to and from their database string through one
 * UuidConverter that the query callables also use. Each read method builds a parameterized query
 * and passes it, with the names of the tables its SQL reads, to k1.w_2.a along with a Callable
 * (FamilyListQuery, FirstFamilyQuery or FamilyProductCountQuery) that maps the cursor rows. Write
 * methods call b() and c() on the database, run the statement inside try, call m() after it
 * succeeds and call k() in finally.
 */
package additives.list;

import de.miritra.byk.additiveguide.additives.Family;

import coroutines.UuidConverter;
import app.sync3.UuidSynchronizedEntityDao;
import java.util.List;
import java.util.UUID;

public final class FamilyDaoImpl implements FamilyDao {
    public final UuidConverter uuidConverter;
    public final k1.o_2 __roomDatabase;
    /**
     * Binds the id at index 1 and the name at index 2, using T instead of U when the converted id
     * or the name is null; OR REPLACE means a row with the same id is overwritten.
     */
    public final k1.e_2 __insertionAdapterOfFamily;
    public final DeleteAllFamiliesStatement deleteAllFamiliesStatement;

    public FamilyDaoImpl(k1.o_2 __db) {
        this.uuidConverter = new UuidConverter();
        this.__roomDatabase = __db;
        this.__insertionAdapterOfFamily = new k1.e_2(__db) {
            @Override
            public final String b() {
                return "INSERT OR REPLACE INTO `Family` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public final void d(o1.f_2 statement, Object obj) {
                Family value = (Family) obj;
                String dbString = FamilyDaoImpl.this.uuidConverter.toDbString(value.id);
                if (dbString == null) {
                    statement.T(1);
                } else {
                    statement.U(dbString, 1);
                }
                String name = value.name;
                if (name == null) {
                    statement.T(2);
                } else {
                    statement.U(name, 2);
                }
            }
        };
        this.deleteAllFamiliesStatement = new DeleteAllFamiliesStatement(__db);
    }

    @Override
    public final void resetSync() {
        UuidSynchronizedEntityDao.UuidDaoHelper.clearEntities(this);
    }

    @Override
    public final g7.o_2 getAllFamilies() {
        // Only families that at least one Product references through familyId are listed, sorted
        // by name; a family with no products is left out.
        k1.q_2 acquire = k1.q_2.f("SELECT * FROM Family WHERE id IN (SELECT familyId FROM Product) ORDER BY name ASC", 0);
        return k1.w_2.a(this.__roomDatabase, false, new String[]{"Family", "Product"}, new FamilyListQuery(this, acquire));
    }

    @Override
    public final void deleteByUuids(List<UUID> ids) {
        this.__roomDatabase.b();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM Family WHERE id IN (");
        // The loop below binds one value per id starting at index 1, so the IN list must hold
        // ids.size() parameters.
        e0.b_2.h(builder, ids.size());
        builder.append(")");
        // This statement is compiled on every call because its parameter count depends on
        // ids.size(), unlike clear, which reuses one shared statement.
        o1.f_2 compileStatement = this.__roomDatabase.d(builder.toString());
        int index = 1;
        for (UUID uuid : ids) {
            String dbString = this.uuidConverter.toDbString(uuid);
            if (dbString == null) {
                compileStatement.T(index);
            } else {
                compileStatement.U(dbString, index);
            }
            index++;
        }
        this.__roomDatabase.c();
        try {
            compileStatement.H();
            this.__roomDatabase.m();
        } finally {
            this.__roomDatabase.k();
        }
    }

    @Override
    public final void clear() {
        this.__roomDatabase.b();
        o1.f_2 acquire = this.deleteAllFamiliesStatement.a();
        this.__roomDatabase.c();
        try {
            acquire.H();
            this.__roomDatabase.m();
        } finally {
            this.__roomDatabase.k();
            // The shared statement is handed back with c() after k(), even when H() throws.
            this.deleteAllFamiliesStatement.c(acquire);
        }
    }

    @Override
    public final g7.o_2 getFamily(UUID id) {
        k1.q_2 acquire = k1.q_2.f("SELECT * FROM Family WHERE id = ?", 1);
        String dbString = this.uuidConverter.toDbString(id);
        if (dbString == null) {
            acquire.T(1);
        } else {
            acquire.U(dbString, 1);
        }
        return k1.w_2.a(this.__roomDatabase, false, new String[]{"Family"}, new FirstFamilyQuery(this, acquire));
    }

    @Override
    public final g7.o_2 getFamiliesWithProductCount() {
        // Only families with a Favorite row of the same id appear; the third column counts Product
        // rows with that familyId, so a favorite family without products gets 0.
        k1.q_2 acquire = k1.q_2.f("Select fp.id, fp.name, (SELECT Count(id) FROM Product WHERE familyId = fp.id) as products FROM Family fp JOIN Favorite f ON f.id = fp.id ORDER by fp.name", 0);
        return k1.w_2.a(this.__roomDatabase, false, new String[]{"Product", "Family", "Favorite"}, new FamilyProductCountQuery(this, acquire));
    }

    @Override
    public final void replaceModels(List<Family> models) {
        this.__roomDatabase.b();
        this.__roomDatabase.c();
        try {
            // With OR REPLACE, rows whose id appears in models are overwritten and rows not in
            // models are kept.
            this.__insertionAdapterOfFamily.e(models);
            this.__roomDatabase.m();
        } finally {
            this.__roomDatabase.k();
        }
    }
}
