/*
 * Handles a remove click on a favourite. It toggles that id through the view model's favorites
 * repository, keeps the subscription in the view model's disposables, and shows a long snackbar
 * with the removal message and an undo button.
 */
package app.favorites;

import app.listeners.MultiClickListener;

import com.byk.additiveguide.R;
import com.google.android.material.snackbar.Snackbar;

import de.miritra.byk.additiveguide.databinding.FragmentFavoritesBinding;

import de.miritra.byk.additiveguide.favorites.FavoritesFragment;

import java.util.UUID;

public final
class RemoveFavoriteAction extends f8.k_2 implements e8.l_2 {
    public final FavoritesFragment fragment;

    public RemoveFavoriteAction(final FavoritesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object q(final Object o) {
        final UUID id = (UUID) o;
        f8.j_2.f(id, "id");
        final FavoritesFragment fragment = this.fragment;
        final FavoritesViewModel viewModel = fragment.getViewModel();
        final io.reactivex.disposables.Disposable removal = viewModel.favoritesRepository.toggleFavorite(id).subscribe();
        // The subscription is kept so the view model can dispose of it with its others.
        viewModel.disposables.add(removal);
        final androidx.viewbinding.ViewBinding binding = fragment.binding;
        f8.j_2.c(binding);
        // binding is used after j_2.c and cast to FragmentFavoritesBinding, and its root view
        // anchors the snackbar.
        final FragmentFavoritesBinding favoritesBinding = (FragmentFavoritesBinding) binding;
        final String message = fragment.getResources().getString(R.string.message_favorite_removal);
        final Snackbar snackbar = Snackbar.make(favoritesBinding.rootView, message, Snackbar.LENGTH_LONG);
        // Undo action for the removed favorite
        final MultiClickListener undoListener = new MultiClickListener(fragment, 4, id);
        snackbar.setAction(R.string.undo_buttontext, undoListener);
        snackbar.show();
        return t7.i_2.a;
    }
}
