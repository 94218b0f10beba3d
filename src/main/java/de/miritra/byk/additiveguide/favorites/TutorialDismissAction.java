/*
 * Zero-argument action bound to a FavoritesFragment. Its k() first makes the refresh button
 * invisible. On API 33 and later it then asks for the POST_NOTIFICATIONS permission through the
 * fragment's launcher; on older versions it instead passes a SaveFavoritesAction for the view
 * model to a9.f_2.Q.
 */
package de.miritra.byk.additiveguide.favorites;

import android.os.Build;
import android.view.View;

import de.miritra.byk.additiveguide.databinding.FragmentFavoritesBinding;

import e8.a_2;

import f8.k_2;

import app.favorites.FavoritesViewModel;
import app.favorites.SaveFavoritesAction;

import t7.i_2;

public final class TutorialDismissAction extends k_2 implements a_2 {
    public final FavoritesFragment fragment;

    public TutorialDismissAction(FavoritesFragment favoritesFragment) {
        super(0);
        fragment = favoritesFragment;
    }

    @Override
    public final Object k() {
        FavoritesFragment favoritesFragment = fragment;
        FragmentFavoritesBinding binding = FavoritesFragment.getBinding(favoritesFragment);
        final View refreshFAB = binding.refreshFAB;
        // INVISIBLE, so the button keeps its space in the layout, unlike GONE.
        refreshFAB.setVisibility(View.INVISIBLE);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            favoritesFragment.notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        } else {
            FavoritesViewModel viewModel = favoritesFragment.getViewModel();
            a9.f_2.Q(viewModel, new SaveFavoritesAction(viewModel));
        }
        return i_2.a;
    }
}
