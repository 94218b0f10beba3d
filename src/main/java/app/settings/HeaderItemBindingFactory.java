/*
 * Callable reference to BaseSettingHeaderItemBinding.inflate, used by SettingsAdapter to build
 * header rows with a title and a description. It passes the inflater, parent and attach flag
 * straight through, and a null inflater throws before inflation.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.miritra.byk.additiveguide.databinding.BaseSettingHeaderItemBinding;

import kotlin.jvm.functions.Function3;
import runtime.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderItemBindingFactory extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, BaseSettingHeaderItemBinding> {

    /**
     * SettingsAdapter uses this single instance for every header view holder.
     */
    public static final HeaderItemBindingFactory INSTANCE = new HeaderItemBindingFactory();

    public HeaderItemBindingFactory() {
        super(3, BaseSettingHeaderItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseSettingHeaderItemBinding;",
                0);
    }

    @Override
    public final BaseSettingHeaderItemBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return BaseSettingHeaderItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
