package app.favorites;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.List;
import java.util.UUID;

/**
 * Favorite data streams for products, families and categories, plus toggling an id's favorite
 * state.
 */
public interface FavoritesRepository2 {

    t6.i_2<List<FavoriteFamily>> observeFavoriteCategories();

    t6.i_2<List<Product>> observeProducts();

    g7.w_2 observeFavoriteItems();

    t6.i_2<Boolean> isFavorite(UUID uuid);

    c7.k_2 toggleFavorite(UUID uuid);

    t6.i_2<List<UUID>> observeFavoriteIds();
}
