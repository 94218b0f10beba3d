/*
 * Declares the favorites data operations: streams of favorite families, products, categories and
 * ids, a favorite flag for one id, and a Completable that flips that id's state.
 */
package app.favorites;

import de.miritra.byk.additiveguide.additives.Product;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

public interface FavoritesRepository2 {

    Observable<List<FavoriteFamily>> observeFavoriteCategories();

    Observable<List<Product>> observeProducts();

    Observable<List<FavoriteCategory>> observeFavoriteItems();

    Observable<Boolean> isFavorite(UUID uuid);

    Completable toggleFavorite(UUID uuid);

    Observable<List<UUID>> observeFavoriteIds();
}
