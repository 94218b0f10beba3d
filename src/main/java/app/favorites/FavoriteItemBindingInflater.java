/*
 * Builds a BaseFavoriteItemBinding for one favorites row. It inflates base_favorite_item for the
 * given parent and attaches the view only when the third argument is true. It then looks up the
 * star button and three text views by id and wraps them with the root ConstraintLayout.
 * FavoritesAdapter passes INSTANCE to BindingViewHolder when it creates a row holder.
 */
package app.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseFavoriteItemBinding;

public final class FavoriteItemBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements e8.q_2 {
    public static final FavoriteItemBindingInflater INSTANCE = new FavoriteItemBindingInflater();

    public FavoriteItemBindingInflater() {
        // Arity 3 matches the LayoutInflater, ViewGroup and Boolean arguments that m casts in that
        // order.
        super(3, BaseFavoriteItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseFavoriteItemBinding;", 0);
    }

    @Override
    public final Object m(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        boolean booleanValue = (Boolean) p3;
        f8.j_2.f(layoutInflater, "p0");
        // Inflating with attach set to false still uses viewGroup to build the layout parameters,
        // and the flag below decides whether the view is attached.
        View inflate = layoutInflater.inflate(R.layout.base_favorite_item, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being looked up. When a lookup returns null, the exception names
        // that first missing view and the later lookups are skipped.
        int i = R.id.imageViewFavoriteStar;
        ImageButton imageButton = (ImageButton) a9.f_2.p(inflate, R.id.imageViewFavoriteStar);
        if (imageButton != null) {
            i = R.id.textViewFavoriteTitle;
            TextView textView = (TextView) a9.f_2.p(inflate, R.id.textViewFavoriteTitle);
            if (textView != null) {
                i = R.id.textViewParentCategories;
                TextView textView2 = (TextView) a9.f_2.p(inflate, R.id.textViewParentCategories);
                if (textView2 != null) {
                    i = R.id.textViewProducts;
                    TextView textView3 = (TextView) a9.f_2.p(inflate, R.id.textViewProducts);
                    if (textView3 != null) {
                        return new BaseFavoriteItemBinding((ConstraintLayout) inflate, imageButton, textView, textView2, textView3);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
