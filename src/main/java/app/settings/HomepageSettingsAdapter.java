/*
 * Shows the homepage settings list as a RecyclerView ListAdapter with two row kinds: header rows
 * holding a title and description pair, and setting rows wrapping a HomepageAdapterItem.
 * getItemViewType maps each kind to a view type, and onCreateViewHolder picks the matching binding
 * inflater for that type. onBindViewHolder fills the binding; for setting rows it also attaches a
 * ClickDispatcher built from this adapter and the row's item. SettingItemDiffCallback decides
 * which rows changed when a new list is submitted.
 */
package app.settings;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.snackbar.ClickDispatcher;
import de.miritra.byk.additiveguide.databinding.BaseSecondarySettingItemBinding;
import de.miritra.byk.additiveguide.databinding.BaseSettingHeaderItemBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.viewholder.BindingViewHolder;

public final class HomepageSettingsAdapter extends ListAdapter<HomepageSettingsAdapter.AdapterItem, RecyclerView.ViewHolder> {
    /**
     * Handler for a chosen destination. The constructor accepts only a HomepageSelectionHandler.
     */
    public final Function1<HomepageDestination, Unit> onSettingClick;

    /**
     * Closed set of row kinds. getItemViewType, onBindViewHolder and the diff callback handle only
     * HeaderItem and SettingItem, and getItemViewType throws for any other subclass.
     */
    public static abstract class AdapterItem {

        public static final class HeaderItem extends AdapterItem {
            /**
             * onBindViewHolder uses the first element as title text and the second as description
             * text.
             */
            public final Pair<String, String> header;

            public HeaderItem(Pair<String, String> header) {
                this.header = header;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof HeaderItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.header, ((HeaderItem) obj).header);
            }

            @Override
            public final int hashCode() {
                return this.header.hashCode();
            }

            @Override
            public final String toString() {
                return "HeaderItem(header=" + this.header + ")";
            }
        }

        public static final class SettingItem extends AdapterItem {
            public final HomepageAdapterItem setting;

            public SettingItem(HomepageAdapterItem setting) {
                this.setting = setting;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SettingItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.setting, ((SettingItem) obj).setting);
            }

            @Override
            public final int hashCode() {
                return this.setting.hashCode();
            }

            @Override
            public final String toString() {
                return "SettingItem(setting=" + this.setting + ")";
            }
        }
    }

    public HomepageSettingsAdapter(HomepageSelectionHandler onSettingClick) {
        super(new SettingItemDiffCallback());
        this.onSettingClick = onSettingClick;
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 is a header and 1 is a setting row; onCreateViewHolder must use the same
        // numbers.
        AdapterItem item = getItem(position);
        if (item instanceof AdapterItem.HeaderItem) {
            return 0;
        }
        if (item instanceof AdapterItem.SettingItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only ever returns BindingViewHolder
        // instances.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        AdapterItem item = getItem(position);
        ViewBinding binding = bindingViewHolder.binding;
        if (item instanceof AdapterItem.HeaderItem) {
            // The binding type matches because header rows are created with HeaderItemInflater in
            // onCreateViewHolder.
            BaseSettingHeaderItemBinding headerBinding = (BaseSettingHeaderItemBinding) binding;
            AdapterItem.HeaderItem headerItem = (AdapterItem.HeaderItem) item;
            headerBinding.title.setText(headerItem.header.getFirst());
            headerBinding.description.setText(headerItem.header.getSecond());
            return;
        }
        if (item instanceof AdapterItem.SettingItem) {
            // Setting rows are created with SecondarySettingItemInflater, so their binding has
            // this type.
            BaseSecondarySettingItemBinding settingBinding = (BaseSecondarySettingItemBinding) binding;
            HomepageAdapterItem homepageAdapterItem = ((AdapterItem.SettingItem) item).setting;
            settingBinding.title.setText(homepageAdapterItem.headerText);
            settingBinding.description.setText(homepageAdapterItem.bodyText);
            // 0 and 8 are View.VISIBLE and View.GONE. Only the current homepage shows the selected
            // icon, and other rows reserve no space for it.
            settingBinding.selectedIcon.setVisibility(homepageAdapterItem.isCurrentHomepage ? 0 : 8);
            // A new listener is set on every bind, replacing the one left from the previous item
            // when a view is recycled.
            settingBinding.root.setOnClickListener(new ClickDispatcher(this, 9, homepageAdapterItem));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BindingViewHolder<>(parent, HeaderItemInflater.instance);
        }
        if (viewType == 1) {
            return new BindingViewHolder<>(parent, SecondarySettingItemInflater.instance);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        throw new IllegalArgumentException();
    }
}
