/*
 * Holds the Favorite table's statements and gives each write to a Callable wrapped in a
 * Completable, so the table is untouched until the Completable is subscribed. The callables are
 * given this object and read database, uuidConverter and the statement fields from it. The same id
 * text is used for inserting, deleting and checking, so all three must convert ids through
 * UuidConverter alike. isFavorite is the only read: it binds the id into an EXISTS query and
 * passes it, with the table name, to k1.w_2.a.
 */
package app.favorites;

import coroutines.UuidConverter;

import io.reactivex.Completable;

import java.util.UUID;

/**
 * The Room implementation of the Favorite table's DAO (FavoritesRepository). A favorite is a row
 * holding the id of a product, a family or a category.
 */
public final class FavoritesDao implements FavoritesRepository {
    public final k1.o_2 database;
    public final UuidConverter uuidConverter = new UuidConverter();
    /**
     * Used by ClearAllCallable through deleteAll, which removes every row in one statement.
     */
    public final k1.y_2 clearAllStatement;
    public final k1.y_2 deleteStatement;
    public final k1.y_2 insertStatement;

    public FavoritesDao(final k1.o_2 database) {
        this.database = database;
        this.clearAllStatement = new k1.y_2(database) {
            @Override
            public String b() {
                return "DELETE FROM Favorite";
            }
        };
        // Removes one favorite by id (DeleteFavoriteCallable).
        this.deleteStatement = new k1.y_2(database) {
            @Override
            public String b() {
                return "DELETE FROM Favorite WHERE id = ?";
            }
        };
        // Adds one favorite by id (InsertFavoriteCallable).
        this.insertStatement = new k1.y_2(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO Favorite (id) VALUES (?)";
            }
        };
    }

    /** Deletes every favorite. */
    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new ClearAllCallable(this));
    }

    /** Adds the id as a favorite. */
    @Override
    public Completable insert(final UUID id) {
        return Completable.fromCallable(new InsertFavoriteCallable(this, id));
    }

    /** Removes the id from the favorites. */
    @Override
    public Completable delete(final UUID id) {
        return Completable.fromCallable(new DeleteFavoriteCallable(this, id));
    }

    /** Whether the id is a favorite; emits again whenever the table changes. */
    @Override
    public g7.o_2 isFavorite(final UUID id) {
        // SQLite's EXISTS yields 1 or 0 and never NULL, so the query returns exactly one row for
        // any id, including an id that was never added.
        final k1.q_2 statement = k1.q_2.f("SELECT EXISTS(SELECT 1 FROM Favorite WHERE id = ?)", 1);
        // The id text here must match what InsertFavoriteCallable stored through the instance
        // converter, or a stored favorite would not be found.
        final String value = UuidConverter.uuidToString(id);
        if (value == null) {
            statement.T(1);
        } else {
            statement.U(value, 1);
        }
        // Only Favorite is named, the one table the query reads.
        return k1.w_2.a(database, false, new String[]{"Favorite"}, new FirstBooleanCallable(this, statement));
    }
}
