/*
 * Shows the list of AppSetting entries as rows with a label and an optional update icon, and holds
 * a callback that navigates to a NavDirections. Rows come from the list that ListAdapter holds and
 * are diffed by AppSettingDiffCallback. Each row is a BindingViewHolder over a
 * BaseSettingItemBinding built by BaseSettingItemBindingFactory.
 */
package app.settings;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.ListAdapter;

import app.snackbar.ClickDispatcher;
import app.viewholder.BindingViewHolder;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseSettingItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppSettingsAdapter extends ListAdapter<AppSetting, BindingViewHolder<BaseSettingItemBinding>> {

    public final List<AppSetting> settings;

    /**
     * Set to a SettingsNavigationHandler, which navigates the settings fragment to the directions
     * it is given.
     */
    public final Function1<NavDirections, Unit> onSettingSelected;

    public AppSettingsAdapter(List<AppSetting> list, SettingsNavigationHandler settingsNavigationHandler) {
        super(new AppSettingDiffCallback());
        this.settings = list;
        this.onSettingSelected = settingsNavigationHandler;
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder<BaseSettingItemBinding> bindingViewHolder, int position) {
        AppSetting appSetting = (AppSetting) getItem(position);
        BaseSettingItemBinding baseSettingItemBinding = (BaseSettingItemBinding) bindingViewHolder.binding;
        baseSettingItemBinding.textViewSetting.setText(androidx.activity.p_2.D(baseSettingItemBinding, appSetting.label));
        TextView textView = baseSettingItemBinding.textViewSetting;
        Boolean bool = appSetting.updateAvailable;
        Boolean bool2 = Boolean.TRUE;
        // The arguments are the start, top, end and bottom drawables, and only the end slot is
        // set. Passing 0 clears it, so a recycled row that showed the icon loses it when its new
        // setting has none.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, 0, 0, Intrinsics.areEqual(bool, bool2) ? R.drawable.ic_updated : 0, 0);
        // Replaces the listener from any earlier bind; the new one is built with the setting now
        // at this position.
        baseSettingItemBinding.rootView.setOnClickListener(new ClickDispatcher(this, 8, appSetting));
    }

    @Override
    public final BindingViewHolder<BaseSettingItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BindingViewHolder(parent, BaseSettingItemBindingFactory.INSTANCE);
    }
}
