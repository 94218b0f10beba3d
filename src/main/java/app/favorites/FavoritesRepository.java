package app.favorites;

import io.reactivex.Completable;

import java.util.UUID;

/**
 * The favourites table's queries; isFavorite returns a different type from the other
 * three.
 */
public interface FavoritesRepository {
    Completable deleteAll();

    Completable insert(final UUID id);

    Completable delete(final UUID id);

    g7.o_2 isFavorite(final UUID id);
}
