/*
 * A function-reference object for BaseSecondarySettingItemBinding.inflate. HomepageSettingsAdapter
 * uses it for setting rows, view type 1. invoke unboxes the attach flag and passes all three
 * arguments on unchanged.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.miritra.byk.additiveguide.databinding.BaseSecondarySettingItemBinding;
import kotlin.jvm.functions.Function3;
import runtime.FunctionReferenceImpl;

public final class SecondarySettingItemInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, BaseSecondarySettingItemBinding> {
    /**
     * One shared instance. It holds no state, so the same object serves every setting-row view
     * holder.
     */
    public static final SecondarySettingItemInflater instance = new SecondarySettingItemInflater();

    public SecondarySettingItemInflater() {
        super(3, BaseSecondarySettingItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseSecondarySettingItemBinding;", 0);
    }

    @Override
    public final BaseSecondarySettingItemBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        return BaseSecondarySettingItemBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
