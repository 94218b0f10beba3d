/*
 * Adds one favorite for FavoritesDao.insert. It takes insertStatement from the DAO, binds the id's
 * text at index 1, and calls e0() between the database's c() and k(). Like DeleteFavoriteCallable,
 * it hands the statement back with c() in the finally, after k(), whether or not e0() throws.
 */
package app.favorites;

import java.util.UUID;
import java.util.concurrent.Callable;

public final
class InsertFavoriteCallable implements Callable {
    public final FavoritesDao dao;
    public final UUID uuid;

    public InsertFavoriteCallable(final FavoritesDao dao, final UUID uuid) {
        this.dao = dao;
        this.uuid = uuid;
    }

    @Override
    public final Object call() {
        // The id string binds at index 1; a null conversion takes T(1) instead of U.
        final o1.f_2 acquire = this.dao.insertStatement.a();
        final String uuidToString = this.dao.uuidConverter.uuidToString(this.uuid);
        if (uuidToString == null) {
            acquire.T(1);
        }
        else {
            acquire.U(uuidToString, 1);
        }
        final k1.o_2 roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            acquire.e0();
            roomDatabase.m();
        }
        finally {
            roomDatabase.k();
            this.dao.insertStatement.c(acquire);
        }
        // Completable.fromCallable ignores the returned value, so null is enough.
        return null;
    }
}
