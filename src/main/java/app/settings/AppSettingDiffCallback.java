/*
 * Tells ListAdapter how to diff AppSetting lists: rows are the same item when their targets are
 * equal, and unchanged when all fields are equal, so a new update flag on the same target rebinds
 * that row in place.
 */
package app.settings;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        AppSetting appSetting = (AppSetting) obj;
        AppSetting appSetting2 = (AppSetting) obj2;
        return Intrinsics.areEqual(appSetting.target, appSetting2.target);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual((AppSetting) obj, (AppSetting) obj2);
    }
}
