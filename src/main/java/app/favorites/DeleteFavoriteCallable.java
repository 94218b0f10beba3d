/*
 * Deletes one favorite for FavoritesDao.delete. It takes deleteStatement from the DAO, binds the
 * id's text at index 1, and calls H() between the database's c() and k(). The statement is handed
 * back with c() in the finally, after k(), even if H() throws.
 */
package app.favorites;

import java.util.UUID;
import java.util.concurrent.Callable;

public final
class DeleteFavoriteCallable implements Callable {
    public final FavoritesDao dao;
    public final UUID uuid;

    public DeleteFavoriteCallable(final FavoritesDao dao, final UUID uuid) {
        this.dao = dao;
        this.uuid = uuid;
    }

    @Override
    public final Object call() {
        // The id string binds at index 1; a null conversion takes T(1) instead of U.
        final o1.f_2 acquire = this.dao.deleteStatement.a();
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
            acquire.H();
            roomDatabase.m();
        }
        finally {
            roomDatabase.k();
            this.dao.deleteStatement.c(acquire);
        }
        // Completable.fromCallable ignores the returned value, so null is enough.
        return null;
    }
}
