/*
 * Turns a LayoutInflater, a parent ViewGroup and an attach flag into a FragmentFavoritesBinding
 * for the favorites layout, as a three-argument function object shared through INSTANCE. The
 * layout is inflated, attached if asked, and then five child views are looked up in a fixed order.
 * The binding is built only when every lookup is non-null; otherwise a NullPointerException names
 * the first view whose lookup gave null.
 */
package de.miritra.byk.additiveguide.favorites;

import a9.f_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.miritra.byk.additiveguide.databinding.FragmentFavoritesBinding;

import e8.q_2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import f8.j_2;

public final class BindingInflater
    extends FunctionReferenceImpl
    implements q_2 {
    /**
     * Single shared instance with no fields of its own, so FavoritesFragment can hand this same
     * object to its base class.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override // e8.q_2
    public final Object m(Object p1, Object p2, Object p3) {
        LayoutInflater p02 = (LayoutInflater)p1;
        ViewGroup parent = (ViewGroup)p2;
        // Unboxing the flag throws NullPointerException if p3 is null.
        boolean attachToParent = (Boolean)p3;
        j_2.f(p02, "p0");
        // Inflates with attachToRoot false so the returned view is the layout root rather than the
        // parent; attaching is then done by hand below.
        View inflate = p02.inflate(com.byk.additiveguide.R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // id of the view that is checked last; named in the exception when it is missing
        int id = com.byk.additiveguide.R.id.recyclerViewFavorites;
        // Before each lookup, id is set to the view about to be checked, so a null result leaves
        // that view's id behind; for example, a null refreshFAB lookup ends with the message
        // naming refreshFAB's resource.
        RecyclerView recyclerViewFavorites = (RecyclerView)f_2.p(inflate, com.byk.additiveguide.R.id.recyclerViewFavorites);
        if (recyclerViewFavorites != null) {
            id = com.byk.additiveguide.R.id.refreshFAB;
            FloatingActionButton refreshFAB = (FloatingActionButton)f_2.p(inflate, com.byk.additiveguide.R.id.refreshFAB);
            if (refreshFAB != null) {
                id = com.byk.additiveguide.R.id.tutorial;
                Group tutorial = (Group)f_2.p(inflate, com.byk.additiveguide.R.id.tutorial);
                if (tutorial != null) {
                    id = com.byk.additiveguide.R.id.tutorialAnimation;
                    // The animation and text views must be present, but they are not passed into
                    // the binding.
                    if ((LottieAnimationView)f_2.p(inflate, com.byk.additiveguide.R.id.tutorialAnimation) != null) {
                        id = com.byk.additiveguide.R.id.tutorialText;
                        if ((TextView)f_2.p(inflate, com.byk.additiveguide.R.id.tutorialText) != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with ClassCastException.
                            return new FragmentFavoritesBinding(
                                (ConstraintLayout)inflate,
                                recyclerViewFavorites,
                                refreshFAB,
                                tutorial
                            );
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingInflater() {
        // Arity 3 matches the three parameters of m; the name and signature strings describe the
        // FragmentFavoritesBinding inflate reference this object reports itself as.
        super(3, FragmentFavoritesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/FragmentFavoritesBinding;", 0);
    }
}
