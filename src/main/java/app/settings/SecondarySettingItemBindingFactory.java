/*
 * Callable reference to BaseSecondarySettingItemBinding.inflate that SettingsAdapter uses for
 * language rows, which have a title, a description and a selection icon. The inflater, parent and
 * attach flag pass straight through; only a null inflater is checked here, and it throws before
 * inflation.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.miritra.byk.additiveguide.databinding.BaseSecondarySettingItemBinding;

import kotlin.jvm.functions.Function3;
import runtime.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SecondarySettingItemBindingFactory extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, BaseSecondarySettingItemBinding> {

    /**
     * SettingsAdapter shares this one instance across every language row view holder.
     */
    public static final SecondarySettingItemBindingFactory INSTANCE = new SecondarySettingItemBindingFactory();

    public SecondarySettingItemBindingFactory() {
        super(3, BaseSecondarySettingItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseSecondarySettingItemBinding;",
                0);
    }

    @Override
    public final BaseSecondarySettingItemBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return BaseSecondarySettingItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
