/*
 * Stores, deletes and queries Product rows. Writes (replaceModels, clear, deleteByUuids) run
 * immediately inside a database.c()/m()/k() sequence, with database.b() called first. Reads build
 * a k1.q_2 statement, bind UUIDs as strings through the shared uuidConverter, and hand k1.w_2.a
 * the table names together with a Callable that maps the rows. Every UUID written or bound goes
 * through the same converter, so stored ids and query arguments use one string form.
 */
package additives.list;

import app.sync3.UuidSynchronizedEntityDao;

import coroutines.UuidConverter;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.List;
import java.util.UUID;

public final class ProductDao_Impl implements ProductDao {

    /**
     * Writes Products with INSERT OR REPLACE, so a row whose id already exists is overwritten.
     */
    public final k1.e_2 insertionAdapter;

    public final DeleteAllProductsStatement deleteAllAdapter;

    /**
     * One converter instance is shared by the insert binding, every query binding and the
     * row-mapping callables.
     */
    public final UuidConverter uuidConverter = new UuidConverter(7);

    public final k1.o_2 database;

    public ProductDao_Impl(k1.o_2 database) {
        this.database = database;
        insertionAdapter = new k1.e_2(database) {

            @Override 
            public String b() {
                return "INSERT OR REPLACE INTO `Product` (`id`,`name`,`availability`,`description`,`shortDescription`,`productGroup`,`shelfLife`,`new`,`familyId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override 
            public void d(o1.f_2 statement, Object value) {
                final Product entity = (Product) value;
                final UuidConverter _uuidConverter = ProductDao_Impl.this.uuidConverter;
                final UUID _tmpId = entity.id;
                final String _tmp = _uuidConverter.uuidToString(_tmpId);
                if (_tmp == null) {
                    statement.T(1);
                } else {
                    statement.U(_tmp, 1);
                }
                if (entity.name == null) {
                    statement.T(2);
                } else {
                    statement.U(entity.name, 2);
                }
                if (entity.availability == null) {
                    statement.T(3);
                } else {
                    statement.U(entity.availability, 3);
                }
                if (entity.description == null) {
                    statement.T(4);
                } else {
                    statement.U(entity.description, 4);
                }
                if (entity.shortDescription == null) {
                    statement.T(5);
                } else {
                    statement.U(entity.shortDescription, 5);
                }
                if (entity.productGroup == null) {
                    statement.T(6);
                } else {
                    statement.U(entity.productGroup, 6);
                }
                // shelfLife takes placeholder 7 as a number and isNew is stored as 1 or 0 in
                // placeholder 8.
                statement.y(7, entity.shelfLife);
                final int _tmp_1 = entity.isNew ? 1 : 0;
                statement.y(8, _tmp_1);
                final UuidConverter _uuidConverter_1 = ProductDao_Impl.this.uuidConverter;
                final UUID _tmpFamilyId = entity.familyId;
                final String _tmp_2 = _uuidConverter_1.uuidToString(_tmpFamilyId);
                if (_tmp_2 == null) {
                    statement.T(9);
                } else {
                    statement.U(_tmp_2, 9);
                }
            }
        };
        deleteAllAdapter = new DeleteAllProductsStatement(database);
    }

    @Override 
    public void replaceModels(List<Product> models) {
        database.b();
        database.c();
        try {
            // Rows with ids that are not in models are left in place, because this only inserts or
            // replaces.
            insertionAdapter.e(models);
            // m() is reached only if every insert succeeded; k() in the finally block runs on both
            // paths.
            database.m();
        } finally {
            database.k();
        }
    }

    @Override 
    public void clear() {
        database.b();
        final DeleteAllProductsStatement _stmt = deleteAllAdapter;
        // The statement is taken from deleteAllAdapter before the transaction starts and given
        // back with c(stmt) after k(), even if execution throws.
        final o1.f_2 stmt = _stmt.a();
        database.c();
        try {
            stmt.H();
            database.m();
        } finally {
            database.k();
            _stmt.c(stmt);
        }
    }

    @Override 
    public void resetSync() {
        // Delegates to the shared helper, passing this DAO.
        UuidSynchronizedEntityDao.UuidDaoHelper.clearEntities(this);
    }

    @Override 
    public g7.o_2 getAllProducts() {
        // The table names array passed to k1.w_2.a lists the tables the query reads; queries that
        // join Favorite list both tables.
        final k1.q_2 _statement = k1.q_2.f("SELECT * FROM Product ORDER BY name", 0);
        return k1.w_2.a(database, false, new String[] {
            "Product"
        }, new AllProductsQuery(this, _statement));
    }

    @Override 
    public g7.o_2 getProductById(UUID id) {
        final k1.q_2 _statement = k1.q_2.f("SELECT * FROM Product WHERE id = ?", 1);
        final UuidConverter _uuidConverter = uuidConverter;
        final String _tmp = _uuidConverter.uuidToString(id);
        if (_tmp == null) {
            // A null id is bound as NULL, and in SQL id = NULL is never true, so no row matches.
            _statement.T(1);
        } else {
            _statement.U(_tmp, 1);
        }
        return k1.w_2.a(database, false, new String[] {
            "Product"
        }, new SingleProductQuery(this, _statement));
    }

    @Override 
    public g7.o_2 getProductsByFamilyId(UUID familyId) {
        final k1.q_2 _statement = k1.q_2.f("SELECT * FROM Product WHERE familyId = (?) ORDER BY name", 1);
        final UuidConverter _uuidConverter = uuidConverter;
        final String _tmp = _uuidConverter.uuidToString(familyId);
        if (_tmp == null) {
            _statement.T(1);
        } else {
            _statement.U(_tmp, 1);
        }
        return k1.w_2.a(database, false, new String[] {
            "Product"
        }, new FamilyProductsCallable(this, _statement));
    }

    @Override 
    public g7.o_2 getFavoriteProducts() {
        final k1.q_2 _statement = k1.q_2.f("SELECT p.* FROM Product p JOIN Favorite f ON f.id = p.id ORDER BY p.name", 0);
        return k1.w_2.a(database, false, new String[] {
            "Product", "Favorite"
        }, new FavoriteProductsQuery(this, _statement));
    }

    @Override 
    public g7.o_2 getProductsInFavoriteFamilies() {
        // Returns only ids of products whose familyId is one of the ids stored in Favorite.
        final k1.q_2 _statement = k1.q_2.f("SELECT id FROM Product WHERE familyId IN (SELECT id FROM Favorite)", 0);
        return k1.w_2.a(database, false, new String[] {
            "Product", "Favorite"
        }, new FavoriteFamilyProductIdsQuery(this, _statement));
    }

    @Override 
    public g7.o_2 getFavoriteProductIds() {
        final k1.q_2 _statement = k1.q_2.f("SELECT p.id FROM Product p JOIN Favorite f ON f.id = p.id ORDER BY p.name", 0);
        return k1.w_2.a(database, false, new String[] {
            "Product", "Favorite"
        }, new FavoriteProductIdsQuery(this, _statement));
    }

    @Override 
    public g7.o_2 getProductsByIds(List<UUID> ids) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM Product WHERE id IN (");
        final int _inputSize = ids.size();
        // e0.b_2.h writes into the IN list according to the number of ids, and the argument count
        // below uses the same size.
        e0.b_2.h(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final k1.q_2 _statement = k1.q_2.f(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound from index 1 upward in list order, for example three ids take indexes 1, 2
        // and 3.
        for (UUID _item : ids) {
            final UuidConverter _uuidConverter = uuidConverter;
            final String _tmp = _uuidConverter.uuidToString(_item);
            if (_tmp == null) {
                _statement.T(_argIndex);
            } else {
                _statement.U(_tmp, _argIndex);
            }
            _argIndex++;
        }
        return k1.w_2.a(database, false, new String[] {
            "Product"
        }, new ProductsByIdsQuery(this, _statement));
    }

    @Override 
    public void deleteByUuids(List<UUID> uuids) {
        database.b();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM Product WHERE id IN (");
        final int _inputSize = uuids.size();
        e0.b_2.h(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The DELETE is compiled with database.d after the placeholder list is built, and its
        // arguments are bound before the transaction starts.
        final o1.f_2 _stmt = database.d(_sql);
        int _argIndex = 1;
        for (UUID _item : uuids) {
            final UuidConverter _uuidConverter = uuidConverter;
            final String _tmp = _uuidConverter.uuidToString(_item);
            if (_tmp == null) {
                _stmt.T(_argIndex);
            } else {
                _stmt.U(_tmp, _argIndex);
            }
            _argIndex++;
        }
        database.c();
        try {
            _stmt.H();
            database.m();
        } finally {
            database.k();
        }
    }

    @Override 
    public g7.o_2 searchProductsByName(String query) {
        // Names are matched with '-0', ' 0', dashes and spaces removed.
        final k1.q_2 _statement = k1.q_2.f("SELECT * FROM Product WHERE `REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(name, '-0', ''), ' 0', ''), '-', ''), ' ', '') LIKE ? ORDER BY name", 1);
        _statement.U(query, 1);
        return k1.w_2.a(database, false, new String[] {
            "Product"
        }, new ProductSearchCallable(this, _statement));
    }

}
