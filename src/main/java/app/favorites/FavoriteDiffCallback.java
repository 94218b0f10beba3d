/*
 * Tells list diffing that two favourite items are the same item when their ids match, and
 * unchanged only when the whole items are equal.
 */
package app.favorites;

public final class FavoriteDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(final Object o, final Object o2) {
        return f8.j_2.a((FavoritesAdapter.Item) o, (FavoritesAdapter.Item) o2);
    }

    @Override
    public final boolean areItemsTheSame(final Object o, final Object o2) {
        return f8.j_2.a(((FavoritesAdapter.Item) o).id, ((FavoritesAdapter.Item) o2).id);
    }
}
