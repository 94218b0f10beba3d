/*
 * Creates an ItemCategoryBinding for the item_category layout from an untyped inflater, parent and
 * attach flag, through the one shared INSTANCE and its three-argument m.
 */
package app.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.ItemCategoryBinding;

import e8.q_2;

public final class CategoryBindingInflater extends f8.i_2 implements q_2 {
    public static final CategoryBindingInflater INSTANCE = new CategoryBindingInflater();

    public CategoryBindingInflater() {
        super(3, ItemCategoryBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/ItemCategoryBinding;",
                0);
    }

    @Override
    public final Object m(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup parent = (ViewGroup) o1;
        // A null flag throws on unboxing.
        boolean attachToParent = (Boolean) o2;
        // Inflated unattached, then added to the parent by hand only when the flag is set.
        View view = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a TextView, otherwise this cast throws.
        return new ItemCategoryBinding((TextView) view);
    }
}
