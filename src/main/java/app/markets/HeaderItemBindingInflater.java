/*
 * Inflates base_header_item as a three-argument function reference to
 * BaseHeaderItemBinding.inflate. The view is inflated detached and attached only when the flag is
 * true. The binding holds the root and its textHeader child; if textHeader cannot be found, the
 * call throws instead.
 */
package app.markets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseHeaderItemBinding;

public final class HeaderItemBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements e8.q_2 {
    public static final HeaderItemBindingInflater INSTANCE = new HeaderItemBindingInflater();

    public HeaderItemBindingInflater() {
        super(3, BaseHeaderItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseHeaderItemBinding;", 0);
    }

    @Override
    public final Object m(Object arg0, Object arg1, Object arg2) {
        LayoutInflater inflater = (LayoutInflater) arg0;
        ViewGroup parent = (ViewGroup) arg1;
        boolean attached = (Boolean) arg2;
        f8.j_2.f(inflater, "p0");
        // attachToRoot is false, so root is the item layout itself; a null parent with the flag
        // set would fail at addView.
        View root = inflater.inflate(R.layout.base_header_item, parent, false);
        if (attached) {
            parent.addView(root);
        }
        TextView textHeader = (TextView) a9.f_2.p(root, R.id.textHeader);
        if (textHeader != null) {
            // The root is cast to ConstraintLayout, so any other root type throws
            // ClassCastException.
            return new BaseHeaderItemBinding((ConstraintLayout) root, textHeader);
        }
        // textHeader is the only required child, so it is always the id named here.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.textHeader)));
    }
}
