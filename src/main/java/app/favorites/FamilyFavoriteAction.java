/*
 * Click handler for a favourite family: given the family's UUID, it navigates from the favourites
 * fragment to the additives product screen for that id.
 */
package app.favorites;

import de.miritra.byk.additiveguide.favorites.FavoritesFragment;

import java.util.UUID;

public final
class FamilyFavoriteAction extends f8.k_2 implements e8.l_2 {
    public final FavoritesFragment fragment;

    public FamilyFavoriteAction(final FavoritesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object q(final Object o) {
        final UUID uuid = (UUID) o;
        f8.j_2.f(uuid, "familyId");
        e0.b_2.l(this.fragment).navigate(new ActionFavoritesFragmentToAdditivesProductFragment(uuid));
        return t7.i_2.a;
    }
}
