/*
 * A function-reference object for BaseSettingHeaderItemBinding.inflate. It lets
 * HomepageSettingsAdapter hand header-row inflation to BindingViewHolder as a value. invoke
 * unboxes the attach flag and delegates with all three arguments unchanged.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.miritra.byk.additiveguide.databinding.BaseSettingHeaderItemBinding;
import kotlin.jvm.functions.Function3;
import runtime.FunctionReferenceImpl;

public final class HeaderItemInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, BaseSettingHeaderItemBinding> {
    /**
     * One shared stateless instance, used for view type 0.
     */
    public static final HeaderItemInflater instance = new HeaderItemInflater();

    public HeaderItemInflater() {
        super(3, BaseSettingHeaderItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseSettingHeaderItemBinding;", 0);
    }

    @Override
    public final BaseSettingHeaderItemBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        return BaseSettingHeaderItemBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
