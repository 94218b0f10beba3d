/*
 * Builds the view binding for one main settings row, as a callable reference to
 * BaseSettingItemBinding.inflate that is handed to BindingViewHolder. It inflates
 * base_setting_item and attaches it only when asked. It then checks that the required child views
 * exist and wraps the root and the label view in a binding.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseSettingItemBinding;

import kotlin.jvm.functions.Function3;
import runtime.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BaseSettingItemBindingFactory extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, BaseSettingItemBinding> {

    /**
     * One shared instance; the class declares no fields.
     */
    public static final BaseSettingItemBindingFactory INSTANCE = new BaseSettingItemBindingFactory();

    public BaseSettingItemBindingFactory() {
        super(3, BaseSettingItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseSettingItemBinding;",
                0);
    }

    @Override
    public final BaseSettingItemBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false still uses the parent for layout params; the view is
        // added to the parent below only when asked.
        View inflate = layoutInflater.inflate(R.layout.base_setting_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId always holds the id being checked, so the exception names the first absent
        // view: with the chevron present and textViewSetting absent, the message names
        // textViewSetting.
        int missingId = R.id.imageViewChevron;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewChevron)) != null) {
            missingId = R.id.textViewSetting;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewSetting);
            if (textView != null) {
                return new BaseSettingItemBinding((ConstraintLayout) inflate, textView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
