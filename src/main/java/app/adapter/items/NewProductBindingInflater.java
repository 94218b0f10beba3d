/*
 * Builds an ItemNewProductBinding for the item_new_product layout from an untyped inflater, parent
 * and attach flag, after confirming that all eight required child views are present. Lookups run
 * in a fixed order: left and right backgrounds, descriptions, the middle guideline, names, then
 * the right-side group. The first one that is missing aborts with its resource name.
 */
package app.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.ItemNewProductBinding;

import e8.q_2;

public final class NewProductBindingInflater extends f8.i_2 implements q_2 {
    public static final NewProductBindingInflater INSTANCE = new NewProductBindingInflater();

    public NewProductBindingInflater() {
        super(3, ItemNewProductBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/ItemNewProductBinding;",
                0);
    }

    @Override
    public final Object m(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup parent = (ViewGroup) o1;
        // A null flag throws on unboxing before anything is inflated.
        boolean attachToParent = (Boolean) o2;
        // Inflated unattached; the view is added to the parent only if the flag is set.
        View view = inflater.inflate(R.layout.item_new_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the child view that is checked last, reported if it is missing
        int missingId = R.id.backgroundLeft;
        // Each step sets missingId before its lookup, so a null result leaves exactly that view's
        // id for the error.
        View backgroundLeft = a9.f_2.p(view, R.id.backgroundLeft);
        if (backgroundLeft != null) {
            missingId = R.id.backgroundRight;
            View backgroundRight = a9.f_2.p(view, R.id.backgroundRight);
            if (backgroundRight != null) {
                missingId = R.id.descriptionLeft;
                TextView descriptionLeft = (TextView) a9.f_2.p(view, R.id.descriptionLeft);
                if (descriptionLeft != null) {
                    missingId = R.id.descriptionRight;
                    TextView descriptionRight = (TextView) a9.f_2.p(view, R.id.descriptionRight);
                    if (descriptionRight != null) {
                        missingId = R.id.middle;
                        // The guideline is only checked for presence; the binding does not receive
                        // it.
                        if ((Guideline) a9.f_2.p(view, R.id.middle) != null) {
                            missingId = R.id.nameLeft;
                            TextView nameLeft = (TextView) a9.f_2.p(view, R.id.nameLeft);
                            if (nameLeft != null) {
                                missingId = R.id.nameRight;
                                TextView nameRight = (TextView) a9.f_2.p(view, R.id.nameRight);
                                if (nameRight != null) {
                                    missingId = R.id.rightViews;
                                    Group rightViews = (Group) a9.f_2.p(view, R.id.rightViews);
                                    if (rightViews != null) {
                                        // The root must be a ConstraintLayout for this cast to
                                        // succeed.
                                        return new ItemNewProductBinding((ConstraintLayout) view, backgroundLeft,
                                                backgroundRight, descriptionLeft, descriptionRight, nameLeft,
                                                nameRight, rightViews);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if nameRight is null, missingId stays R.id.nameRight and the message ends with
        // that id's full resource name as getResourceName returns it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
