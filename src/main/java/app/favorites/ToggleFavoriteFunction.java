package app.favorites;

import java.util.UUID;

public final class ToggleFavoriteFunction extends f8.k_2 implements e8.l_2 {
    public final FavoritesRepositoryImpl repository;
    public final UUID itemId;

    public ToggleFavoriteFunction(FavoritesRepositoryImpl repository, UUID itemId) {
        super(1);
        this.repository = repository;
        this.itemId = itemId;
    }

    /**
     * value is the current state read through isFavorite. True leads to delete and
     * false to insert, both with the same itemId.
     */
    @Override
    public final Object q(Object value) {
        Object invoke;
        Boolean bool = (Boolean) value;
        f8.j_2.f(bool, "result");
        if (bool) {
            invoke = this.repository.favoriteDao.delete(this.itemId);
        } else {
            invoke = this.repository.favoriteDao.insert(this.itemId);
        }
        return invoke;
    }
}
