/*
 * Inflates the family-list layout and wraps it in a FragmentAdditivesFamilyBinding. It is exposed
 * as a three-argument function reference, so AdditivesFamilyFragment can hand it to its
 * superclass. m takes an inflater, a parent and an attach flag, and fails at once when the layout
 * lacks its RecyclerView.
 */
package de.miritra.byk.additiveguide.additives;

import a9.f_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.FragmentAdditivesFamilyBinding;

import e8.q_2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import f8.j_2;

public final class BindingInflater extends FunctionReferenceImpl implements q_2 {
    /**
     * Single shared instance, passed by AdditivesFamilyFragment's constructor.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, FragmentAdditivesFamilyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/FragmentAdditivesFamilyBinding;", 0);
    }

    @Override // e8.q_2
    public final Object m(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        j_2.f(layoutInflater, "p0");
        // Always inflates detached and then adds the view itself when attachToParent is true. In
        // that case viewGroup must be non-null, or addView throws.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_additives_family, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // If no view has the id recyclerAdditivesFamily, the code below throws a
        // NullPointerException that names the missing resource.
        RecyclerView recyclerView = (RecyclerView) f_2.p(viewInflate, R.id.recyclerAdditivesFamily);
        if (recyclerView == null) {
            String resourceName = viewInflate.getResources().getResourceName(R.id.recyclerAdditivesFamily);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
        return new FragmentAdditivesFamilyBinding((ConstraintLayout) viewInflate, recyclerView);
    }
}
