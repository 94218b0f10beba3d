/*
 * Inflates the base_product_item layout and builds a BaseProductItemBinding from its root and
 * three text views: description, title and "new" label. As a three-argument Kotlin function object
 * it can be handed to BindingViewHolder, as ProductAdapter does.
 */
package additives.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.byk.additiveguide.R;

import a9.f_2;
import de.miritra.byk.additiveguide.databinding.BaseProductItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BaseProductItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final BaseProductItemInflater INSTANCE = new BaseProductItemInflater();

    public BaseProductItemInflater() {
        super(3, BaseProductItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseProductItemBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // The layout is always inflated unattached, and the flag then decides below whether it is
        // added to the parent by hand.
        View inflate = ((LayoutInflater) obj).inflate(R.layout.base_product_item, (ViewGroup) obj2, false);
        if (booleanValue) {
            ((ViewGroup) obj2).addView(inflate);
        }
        // Each child view is looked up by id; a missing one ends in the exception below.
        int i = R.id.textViewProductDescription;
        TextView textView = (TextView) f_2.p(inflate, R.id.textViewProductDescription);
        if (textView != null) {
            i = R.id.textViewProductTitle;
            TextView textView2 = (TextView) f_2.p(inflate, R.id.textViewProductTitle);
            if (textView2 != null) {
                i = R.id.textViewRecommendationNew;
                TextView textView3 = (TextView) f_2.p(inflate, R.id.textViewRecommendationNew);
                if (textView3 != null) {
                    // The root view is cast to ConstraintLayout, so the layout's root must be one,
                    // or a ClassCastException follows.
                    return new BaseProductItemBinding((ConstraintLayout) inflate, textView, textView2, textView3);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, which keeps the message
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
