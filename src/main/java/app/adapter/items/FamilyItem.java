/*
 * Immutable row value of id, label and family flag, with value equality over all three fields.
 */
package app.adapter.items;

import java.util.Objects;
import java.util.UUID;

public final class FamilyItem {
    public final UUID id;
    public final String label;
    public final boolean family;

    public FamilyItem(UUID id, String label, boolean family) {
        this.id = id;
        this.label = label;
        this.family = family;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FamilyItem)) {
            return false;
        }
        FamilyItem other = (FamilyItem) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(label, other.label)) {
            return false;
        }
        return family == other.family;
    }

    @Override
    public final int hashCode() {
        // Folds id then label with factor 31 and adds 1 when family is true, giving
        // (h(id)*31+h(label))*31+1; id and label must be non-null here, unlike in equals.
        int result = (id.hashCode() * 31 + label.hashCode()) * 31;
        return result + (family ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Item(id=" + id + ", label=" + label + ", family=" + family + ")";
    }
}
