/*
 * Holds one selectable homepage option for HomepageSettingsAdapter: title text, description text,
 * target destination, and whether it is the current homepage. equals and hashCode cover all four
 * fields. As a result, flipping isCurrentHomepage makes the adapter's diff treat the row as a
 * different item.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class HomepageAdapterItem {
    public final String headerText;
    public final String bodyText;
    public final HomepageDestination destination;
    /**
     * This is the only mutable field and starts false. Because equals and hashCode read it,
     * changing it while the item is held in a hash-based collection breaks lookups there.
     */
    public boolean isCurrentHomepage;

    public HomepageAdapterItem(String headerText, String bodyText, HomepageDestination destination) {
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.destination = destination;
        this.isCurrentHomepage = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomepageAdapterItem)) {
            return false;
        }
        HomepageAdapterItem other = (HomepageAdapterItem) obj;
        if (!Intrinsics.areEqual(this.headerText, other.headerText)) {
            return false;
        }
        if (Intrinsics.areEqual(this.bodyText, other.bodyText) && this.destination == other.destination) {
            return this.isCurrentHomepage == other.isCurrentHomepage;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order headerText, bodyText, destination, then
        // the flag as 1 or 0. headerText, bodyText and destination must be non-null here.
        return ((this.destination.hashCode() + (this.headerText.hashCode() * 31 + this.bodyText.hashCode()) * 31) * 31) + (this.isCurrentHomepage ? 1 : 0);
    }

    public final String toString() {
        boolean isCurrent = this.isCurrentHomepage;
        StringBuilder sb = new StringBuilder("HomepageAdapterItem(headerText=");
        sb.append(this.headerText);
        sb.append(", bodyText=");
        sb.append(this.bodyText);
        sb.append(", destination=");
        sb.append(this.destination);
        sb.append(", isCurrentHomepage=");
        sb.append(isCurrent);
        sb.append(")");
        return sb.toString();
    }
}
