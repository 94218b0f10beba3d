/*
 * One entry on the main settings screen: a label resource, the navigation target it opens, an
 * optional update flag and an agreement flag. AppSettingsAdapter shows the label and an update
 * icon, and AppSettingDiffCallback keys rows on the target. equals and hashCode cover all four
 * fields.
 */
package app.settings;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class AppSetting {

    public final int label;

    public final NavDirections target;

    /**
     * Only Boolean.TRUE makes AppSettingsAdapter show the update icon; null and FALSE both show
     * none.
     */
    public final Boolean updateAvailable;
    public final boolean requiresServiceAgreement;

    // Bits 4 and 8 of mask replace updateAvailable and requiresServiceAgreement with their defaults.
    public AppSetting(int label, NavDirections target, Boolean updateAvailable, boolean requiresServiceAgreement, int mask) {
        // For example, mask 12 sets both bits, so the setting is stored with updateAvailable null
        // and requiresServiceAgreement false whatever was passed.
        this(label, target, (mask & 4) != 0 ? null : updateAvailable, (mask & 8) != 0 ? false : requiresServiceAgreement);
    }

    public AppSetting(int label, NavDirections target, Boolean updateAvailable, boolean requiresServiceAgreement) {
        this.label = label;
        this.target = target;
        this.updateAvailable = updateAvailable;
        this.requiresServiceAgreement = requiresServiceAgreement;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSetting)) {
            return false;
        }
        AppSetting appSetting = (AppSetting) obj;
        return this.label == appSetting.label && Intrinsics.areEqual(this.target, appSetting.target) && Intrinsics.areEqual(this.updateAvailable, appSetting.updateAvailable) && this.requiresServiceAgreement == appSetting.requiresServiceAgreement;
    }

    public final int hashCode() {
        // With label 1 and target hash T, a null update flag adds 0 and an agreement flag of true
        // adds 1, giving ((31 + T) * 31) * 31 + 1.
        int hashCode = ((Integer.hashCode(this.label) * 31) + this.target.hashCode()) * 31;
        Boolean bool = this.updateAvailable;
        int updateHash = 0;
        if (bool != null) {
            updateHash = bool.hashCode();
        }
        int result = (hashCode + updateHash) * 31;
        return result + (this.requiresServiceAgreement ? 1 : 0);
    }

    public final String toString() {
        return "AppSetting(label=" + this.label + ", target=" + this.target + ", updateAvailable=" + this.updateAvailable + ", requiresServiceAgreement=" + this.requiresServiceAgreement + ")";
    }
}
