/*
 * Shows the app language screen as a list that mixes header rows and language rows, and holds the
 * callback that changes the app language. ListAdapter keeps the current list and diffs it with
 * SettingsItemDiffCallback. getItemViewType maps each item type to a number, onCreateViewHolder
 * picks a binding factory for that number, and onBindViewHolder fills the binding of the matching
 * type. The numbers, 0 for headers and 1 for language rows, must agree in both methods, or the
 * casts in onBindViewHolder fail.
 */
package app.settings;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiClickListener;
import app.viewholder.BindingViewHolder;

import de.miritra.byk.additiveguide.databinding.BaseSecondarySettingItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseSettingHeaderItemBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SettingsAdapter extends ListAdapter<SettingsAdapter.SettingsListItem, RecyclerView.ViewHolder> {

    /**
     * Set to an AppLanguageChangeHandler, which asks the view model to change the app language to
     * the locale it receives.
     */
    public final Function1<Locale, Unit> onLocaleSelected;

    /**
     * Two subclasses are defined here, and each type check below handles exactly these two.
     */
    public static abstract class SettingsListItem {

        public static final class HeaderItem extends SettingsListItem {

            /**
             * first is the header title and second is its description text.
             */
            public final Pair<String, String> header;

            public HeaderItem(Pair<String, String> pair) {
                this.header = pair;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof HeaderItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.header, ((HeaderItem) obj).header);
            }

            public final int hashCode() {
                return this.header.hashCode();
            }

            public final String toString() {
                return "HeaderItem(header=" + this.header + ")";
            }
        }

        public static final class SettingItem extends SettingsListItem {

            public final AppLanguageAdapterItem setting;

            public SettingItem(AppLanguageAdapterItem appLanguageAdapterItem) {
                super();
                // A null setting throws here, so binding never meets one.
                Intrinsics.checkNotNullParameter(appLanguageAdapterItem, "setting");
                this.setting = appLanguageAdapterItem;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SettingItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.setting, ((SettingItem) obj).setting);
            }

            public final int hashCode() {
                return this.setting.hashCode();
            }

            public final String toString() {
                return "SettingItem(setting=" + this.setting + ")";
            }
        }
    }

    public SettingsAdapter(AppLanguageChangeHandler appLanguageChangeHandler) {
        super(new SettingsItemDiffCallback());
        this.onLocaleSelected = appLanguageChangeHandler;
    }

    @Override
    public final int getItemViewType(int position) {
        SettingsListItem settingsListItem = (SettingsListItem) getItem(position);
        if (settingsListItem instanceof SettingsListItem.HeaderItem) {
            return 0;
        }
        if (settingsListItem instanceof SettingsListItem.SettingItem) {
            return 1;
        }
        // Reached only by a subclass other than the two above.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder made by onCreateViewHolder is a BindingViewHolder, and its binding type
        // follows the view type, so the casts below hold as long as the view type numbers match.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        SettingsListItem settingsListItem = (SettingsListItem) getItem(position);
        if (settingsListItem instanceof SettingsListItem.HeaderItem) {
            BaseSettingHeaderItemBinding baseSettingHeaderItemBinding = (BaseSettingHeaderItemBinding) bindingViewHolder.binding;
            baseSettingHeaderItemBinding.title.setText((CharSequence) ((SettingsListItem.HeaderItem) settingsListItem).header.getFirst());
            baseSettingHeaderItemBinding.description.setText((CharSequence) ((SettingsListItem.HeaderItem) settingsListItem).header.getSecond());
        } else if (settingsListItem instanceof SettingsListItem.SettingItem) {
            BaseSecondarySettingItemBinding baseSecondarySettingItemBinding = (BaseSecondarySettingItemBinding) bindingViewHolder.binding;
            AppLanguageAdapterItem item = ((SettingsListItem.SettingItem) settingsListItem).setting;
            baseSecondarySettingItemBinding.title.setText(item.label);
            TextView textView = baseSecondarySettingItemBinding.description;
            // Language rows never show a description; clearing it and setting 8 (View.GONE) also
            // resets a recycled view.
            textView.setText("");
            textView.setVisibility(8);
            // 0 is View.VISIBLE and 8 is View.GONE, so the selected icon shows only on the current
            // language: current true gives 0.
            baseSecondarySettingItemBinding.selectedIcon.setVisibility(item.current ? 0 : 8);
            // A new listener per bind, built with this row's item, replaces any listener from an
            // earlier bind of a recycled view.
            baseSecondarySettingItemBinding.rootView.setOnClickListener(new MultiClickListener(this, 8, item));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BindingViewHolder bindingViewHolder;
        if (viewType == 0) {
            bindingViewHolder = new BindingViewHolder(parent, HeaderItemBindingFactory.INSTANCE);
        } else if (viewType == 1) {
            bindingViewHolder = new BindingViewHolder(parent, SecondarySettingItemBindingFactory.INSTANCE);
        } else {
            // Any number other than the two from getItemViewType is rejected.
            throw new IllegalArgumentException();
        }
        return bindingViewHolder;
    }
}
