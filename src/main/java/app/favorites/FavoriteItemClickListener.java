package app.favorites;

import android.view.View;

import java.util.UUID;

/**
 * kind 0 sends the item's id to onProductClick (the product row's action), and every other kind to onRemoveClick. The id is read
 * at click time.
 */
public final class FavoriteItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FavoritesAdapter owner;
    public final FavoritesAdapter.Item item;

    public FavoriteItemClickListener(final FavoritesAdapter owner, final FavoritesAdapter.Item item, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final UUID id = this.item.id;
                this.owner.onProductClick.q(id);
                return;
            }
            default: {
                final UUID id = this.item.id;
                this.owner.onRemoveClick.q(id);
                return;
            }
        }
    }
}
