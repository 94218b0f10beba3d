/*
 * Decides for the RecyclerView diff whether two Family items are the same entry, by passing their
 * ids to f8.j_2.a, and whether their contents match, by passing the whole objects.
 */
package additives.list;

import de.miritra.byk.additiveguide.additives.Family;

public final class FamilyDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {

    @Override 
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return (f8.j_2.a((Family) oldItem, (Family) newItem));
    }

    @Override 
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Family oldFamily = (Family) oldItem;
        Family newFamily = (Family) newItem;
        return (f8.j_2.a(oldFamily.id, newFamily.id));
    }
}
