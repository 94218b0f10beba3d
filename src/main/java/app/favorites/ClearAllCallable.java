/*
 * Runs the DAO's clear-all statement between roomDatabase.c() and k() and then releases the
 * statement. Both k() and the release run in finally, so they happen even when H() throws.
 */
package app.favorites;

import java.util.concurrent.Callable;

public final
class ClearAllCallable implements Callable {
    public final FavoritesDao dao;

    public ClearAllCallable(final FavoritesDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        final o1.f_2 acquire = this.dao.clearAllStatement.a();
        final k1.o_2 roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            acquire.H();
            roomDatabase.m();
        }
        finally {
            roomDatabase.k();
            this.dao.clearAllStatement.c(acquire);
        }
        return null;
    }
}
