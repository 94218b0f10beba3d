package app.favorites;

import java.util.UUID;

/**
 * Observation queries for favourites; observeProduct returns a different type from the other
 * three.
 */
public interface FavoritesRepository {
    c7.f_2 observeAll();

    c7.f_2 observeCategory(final UUID id);

    c7.f_2 observeFamily(final UUID id);

    g7.o_2 observeProduct(final UUID id);
}
