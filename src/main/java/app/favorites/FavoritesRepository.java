package app.favorites;

import io.reactivex.Completable;

import java.util.UUID;

/**
 * Observation queries for favourites; observeProduct returns a different type from the other
 * three.
 */
public interface FavoritesRepository {
    Completable observeAll();

    Completable observeCategory(final UUID id);

    Completable observeFamily(final UUID id);

    g7.o_2 observeProduct(final UUID id);
}
