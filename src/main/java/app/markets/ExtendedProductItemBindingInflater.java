/*
 * Inflates base_extended_product_item and wraps it in a BaseExtendedProductItemBinding. It acts as
 * a three-argument function reference to that binding's static inflate method. The view is
 * inflated detached and is attached to the parent only when the boolean argument is true. Four
 * TextViews are then looked up in a fixed order, content, name, new and type. If any lookup
 * returns null, the call ends with a NullPointerException naming that view.
 */
package app.markets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseExtendedProductItemBinding;

public final class ExtendedProductItemBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements e8.q_2 {
    public static final ExtendedProductItemBindingInflater INSTANCE = new ExtendedProductItemBindingInflater();

    public ExtendedProductItemBindingInflater() {
        // The name and JVM signature describe the referenced inflate(LayoutInflater, ViewGroup,
        // boolean) method, whose three parameters match the arity 3.
        super(3, BaseExtendedProductItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseExtendedProductItemBinding;", 0);
    }

    @Override
    public final Object m(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attached = ((Boolean) p2).booleanValue();
        f8.j_2.f(inflater, "p0");
        // Inflating with attachToRoot false keeps view as the item root; a null parent with
        // attached true would throw at addView.
        View view = inflater.inflate(R.layout.base_extended_product_item, parent, false);
        if (attached) {
            parent.addView(view);
        }
        // Id of the first required child that could not be found
        int missingId = R.id.textViewRecommendationContent;
        TextView textViewRecommendationContent = (TextView) a9.f_2.p(view, R.id.textViewRecommendationContent);
        if (textViewRecommendationContent != null) {
            missingId = R.id.textViewRecommendationName;
            TextView textViewRecommendationName = (TextView) a9.f_2.p(view, R.id.textViewRecommendationName);
            if (textViewRecommendationName != null) {
                // missingId is set just before each lookup, so after a failed lookup it always
                // names the view that was missing.
                missingId = R.id.textViewRecommendationNew;
                TextView textViewRecommendationNew = (TextView) a9.f_2.p(view, R.id.textViewRecommendationNew);
                if (textViewRecommendationNew != null) {
                    missingId = R.id.textViewRecommendationType;
                    TextView textViewRecommendationType = (TextView) a9.f_2.p(view, R.id.textViewRecommendationType);
                    if (textViewRecommendationType != null) {
                        // The root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return new BaseExtendedProductItemBinding((ConstraintLayout) view, textViewRecommendationContent, textViewRecommendationName, textViewRecommendationNew, textViewRecommendationType);
                    }
                }
            }
        }
        // Example: if textViewRecommendationNew is absent, the two earlier lookups succeed and the
        // message names R.id.textViewRecommendationNew.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
