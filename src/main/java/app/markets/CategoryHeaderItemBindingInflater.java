/*
 * Inflates category_header_item and wraps it in a CategoryHeaderItemBinding. As a
 * FunctionReferenceImpl of arity 3 it stands for CategoryHeaderItemBinding.inflate(LayoutInflater,
 * ViewGroup, boolean), and m receives those three values as Objects. The view is always inflated
 * detached and is added to the parent afterwards only when the flag is true. Three children are
 * then looked up in a fixed order, and the first one that is missing ends the call with a
 * NullPointerException.
 */
package app.markets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.CategoryHeaderItemBinding;

public final class CategoryHeaderItemBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements e8.q_2 {
    public static final CategoryHeaderItemBindingInflater INSTANCE = new CategoryHeaderItemBindingInflater();

    public CategoryHeaderItemBindingInflater() {
        super(3, CategoryHeaderItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/CategoryHeaderItemBinding;", 0);
    }

    @Override
    public final Object m(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attached = ((Boolean) p2).booleanValue();
        f8.j_2.f(inflater, "p0");
        // attachToRoot is false, so view is the item's own root rather than the parent; a null
        // parent with attached true would throw at addView.
        View view = inflater.inflate(R.layout.category_header_item, parent, false);
        if (attached) {
            parent.addView(view);
        }
        // Id of the first required child that could not be found
        int missingId = R.id.parentCategories;
        TextView parentCategories = (TextView) a9.f_2.p(view, R.id.parentCategories);
        if (parentCategories != null) {
            // missingId moves forward only after the previous child was found, so on failure it
            // names exactly the lookup that returned null.
            missingId = R.id.productCountTV;
            TextView productCountTV = (TextView) a9.f_2.p(view, R.id.productCountTV);
            if (productCountTV != null) {
                missingId = R.id.subCategories;
                Spinner subCategories = (Spinner) a9.f_2.p(view, R.id.subCategories);
                if (subCategories != null) {
                    // The root is cast to ConstraintLayout, so a layout whose root has another
                    // type throws ClassCastException here.
                    return new CategoryHeaderItemBinding((ConstraintLayout) view, parentCategories, productCountTV, subCategories);
                }
            }
        }
        // Example: if productCountTV is absent, missingId holds R.id.productCountTV and the
        // message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
