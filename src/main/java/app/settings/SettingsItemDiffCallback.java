/*
 * Tells ListAdapter how to diff SettingsAdapter's mixed list: a header and a language row never
 * match, headers match on their title and description pair, and language rows match on their whole
 * AppLanguageAdapterItem.
 */
package app.settings;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        SettingsAdapter.SettingsListItem settingsListItem = (SettingsAdapter.SettingsListItem) obj;
        SettingsAdapter.SettingsListItem settingsListItem2 = (SettingsAdapter.SettingsListItem) obj2;
        if (settingsListItem instanceof SettingsAdapter.SettingsListItem.HeaderItem && (settingsListItem2 instanceof SettingsAdapter.SettingsListItem.HeaderItem)) {
            return Intrinsics.areEqual(((SettingsAdapter.SettingsListItem.HeaderItem) settingsListItem).header, ((SettingsAdapter.SettingsListItem.HeaderItem) settingsListItem2).header);
        }
        if ((settingsListItem instanceof SettingsAdapter.SettingsListItem.SettingItem) && (settingsListItem2 instanceof SettingsAdapter.SettingsListItem.SettingItem)) {
            // The whole item includes current, so when the selected language changes, its old and
            // new rows do not match and are treated as a removal plus an insertion.
            return Intrinsics.areEqual(((SettingsAdapter.SettingsListItem.SettingItem) settingsListItem).setting, ((SettingsAdapter.SettingsListItem.SettingItem) settingsListItem2).setting);
        }
        return false;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        SettingsAdapter.SettingsListItem settingsListItem = (SettingsAdapter.SettingsListItem) obj;
        SettingsAdapter.SettingsListItem settingsListItem2 = (SettingsAdapter.SettingsListItem) obj2;
        // Every matched pair counts as unchanged, so matched rows are not rebound.
        return true;
    }
}
