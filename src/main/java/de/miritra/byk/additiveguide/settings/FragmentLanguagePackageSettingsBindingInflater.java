/*
 * A three-argument inflate function that builds the FragmentLanguagePackageSettingsBinding. It
 * inflates the layout, attaches it to the parent on request, looks up the required list view and
 * fails with its resource name when the view is absent. One shared INSTANCE serves every caller.
 */
package de.miritra.byk.additiveguide.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.byk.additiveguide.databinding.FragmentLanguagePackageSettingsBinding;

import com.byk.additiveguide.R;

import e8.q_2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import f8.j_2;

/**
 * Three-argument inflate function (inflater, parent, attach) that builds this screen's binding. It
 * is shared as one instance.
 */
public final class FragmentLanguagePackageSettingsBindingInflater extends FunctionReferenceImpl implements q_2 {
    /**
     * The function holds no state, so one instance serves every fragment.
     */
    public static final FragmentLanguagePackageSettingsBindingInflater INSTANCE = new FragmentLanguagePackageSettingsBindingInflater();

    public FragmentLanguagePackageSettingsBindingInflater() {
        // Arity 3 matches m's three arguments. The name and signature describe the binding's
        // static inflate that this reference stands for.
        super(3, FragmentLanguagePackageSettingsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/FragmentLanguagePackageSettingsBinding;",
                0);
    }

    @Override
    public final Object m(Object inflaterObj, Object parentObj, Object attachObj) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterObj;
        ViewGroup viewGroup = (ViewGroup) parentObj;
        // Unboxing throws on a null attach flag.
        boolean attachToParent = (Boolean) attachObj;
        // Only the inflater is checked for null here. A null parent is allowed as long as attach
        // is false.
        j_2.f(layoutInflater, "p0");
        // Inflating with attach false and adding the view by hand keeps the returned root as the
        // inflated view, not the parent.
        View view = layoutInflater.inflate(R.layout.fragment_language_package_settings, viewGroup, false);
        // Attaching requires a non-null parent; addView would throw on a null viewGroup.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // The lookup starts at the inflated root, and its result must be a RecyclerView or the
        // cast throws.
        RecyclerView recycler = (RecyclerView) a9.f_2.p(view, R.id.recyclerLanguagePackage);
        // A layout without this ID fails at once and names the resource, rather than yielding a
        // binding with a null list.
        if (recycler == null) {
            // The message carries the full resource name of the missing ID, not just the number.
            String resourceName = view.getResources().getResourceName(R.id.recyclerLanguagePackage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a ConstraintLayout, or this cast fails.
        return new FragmentLanguagePackageSettingsBinding((ConstraintLayout) view, recycler);
    }
}
