/*
 * Inflates the homepage settings layout and wraps it in a FragmentHomepageSettingsBinding. The
 * singleton INSTANCE is the inflate function that the homepage settings fragment gives its base
 * class. invoke takes a LayoutInflater, a parent ViewGroup and an attach flag, in that order, and
 * casts each one.
 */
package de.miritra.byk.additiveguide.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.FragmentHomepageSettingsBinding;

import helpers.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragmentHomepageSettingsBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final FragmentHomepageSettingsBindingInflater INSTANCE;
    
    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        final LayoutInflater inflater = (LayoutInflater) o;
        final ViewGroup parent = (ViewGroup) o2;
        final boolean attachToParent = (Boolean) o3;
        // Inflating with attach set to false returns the layout's own root. That root is added to
        // the parent by hand, only when attachToParent is true.
        final View inflate = inflater.inflate(R.layout.fragment_homepage_settings, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        final RecyclerView recyclerHomepage = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.recyclerHomepage);
        // The recycler is required. If the layout lacks it, the exception names the missing id by
        // its resource name instead of returning a binding.
        if (recyclerHomepage == null) {
            final String resourceName = inflate.getResources().getResourceName(R.id.recyclerHomepage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout root to be a ConstraintLayout.
        return new FragmentHomepageSettingsBinding((ConstraintLayout)inflate, recyclerHomepage);
    }
    
    static {
        INSTANCE = new FragmentHomepageSettingsBindingInflater();
    }
    
    public FragmentHomepageSettingsBindingInflater() {
        // Arity 3 and this signature describe the three-argument inflate function that the
        // reference represents.
        super(3, FragmentHomepageSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/FragmentHomepageSettingsBinding;", 0);
    }
}
