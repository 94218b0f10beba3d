/*
 * Inflates base_footer_item as a three-argument function reference to
 * BaseFooterItemBinding.inflate. The view is inflated detached and added to the parent only when
 * the flag is true. The textFooter child is required to exist, but the binding is built from the
 * root alone.
 */
package app.markets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseFooterItemBinding;

public final class FooterItemBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements e8.q_2 {
    public static final FooterItemBindingInflater INSTANCE = new FooterItemBindingInflater();

    public FooterItemBindingInflater() {
        super(3, BaseFooterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseFooterItemBinding;", 0);
    }

    @Override
    public final Object m(Object arg0, Object arg1, Object arg2) {
        LayoutInflater inflater = (LayoutInflater) arg0;
        ViewGroup parent = (ViewGroup) arg1;
        boolean attached = (Boolean) arg2;
        f8.j_2.f(inflater, "p0");
        // attachToRoot is false, so root is the item layout itself and not the parent.
        View root = inflater.inflate(R.layout.base_footer_item, parent, false);
        if (attached) {
            parent.addView(root);
        }
        TextView textFooter = (TextView) a9.f_2.p(root, R.id.textFooter);
        if (textFooter != null) {
            // textFooter is only checked for presence; the root must be a ConstraintLayout for
            // this cast.
            return new BaseFooterItemBinding((ConstraintLayout) root);
        }
        // textFooter is the only child checked, so the message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.textFooter)));
    }
}
