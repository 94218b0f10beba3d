/*
 * Tells ListAdapter how to match and compare HomepageSettingsAdapter rows when a new list is
 * submitted.
 */
package app.settings;

import androidx.recyclerview.widget.DiffUtil;

import app.settings.HomepageSettingsAdapter.AdapterItem;
import app.settings.HomepageSettingsAdapter.AdapterItem.HeaderItem;
import app.settings.HomepageSettingsAdapter.AdapterItem.SettingItem;
import kotlin.jvm.internal.Intrinsics;

public final class SettingItemDiffCallback extends DiffUtil.ItemCallback<AdapterItem> {
    @Override
    public final boolean areContentsTheSame(AdapterItem oldItem, AdapterItem newItem) {
        // Only pairs of setting rows are compared by content. Any other pair counts as unchanged,
        // so a matched header row is never rebound for content.
        return (oldItem instanceof SettingItem) && (newItem instanceof SettingItem) ? Intrinsics.areEqual(((SettingItem) oldItem).setting, ((SettingItem) newItem).setting) : true;
    }

    @Override
    public final boolean areItemsTheSame(AdapterItem oldItem, AdapterItem newItem) {
        // Rows match only when they are the same kind with equal payloads. Since
        // HomepageAdapterItem equality includes isCurrentHomepage, a setting whose selection flips
        // is treated as removed and re-added, not as changed.
        return oldItem instanceof HeaderItem ? newItem instanceof HeaderItem && Intrinsics.areEqual(((HeaderItem) oldItem).header, ((HeaderItem) newItem).header) : (oldItem instanceof SettingItem) && (newItem instanceof SettingItem) && Intrinsics.areEqual(((SettingItem) oldItem).setting, ((SettingItem) newItem).setting);
    }
}
