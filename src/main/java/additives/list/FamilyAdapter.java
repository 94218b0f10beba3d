/*
 * Shows a list of Family items in a RecyclerView, one row per family, with its name as the title.
 * A FamilyDiffCallback computes list updates, and each row gets a MultiClickListener built from
 * this adapter and its family, while the click callback is held in a public field.
 */
package additives.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import de.miritra.byk.additiveguide.additives.Family;

import de.miritra.byk.additiveguide.databinding.BaseItemBinding;
import app.viewholder.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.listeners.MultiClickListener;

import java.util.UUID;

public final class FamilyAdapter extends ListAdapter {
    /**
     * Takes a family UUID. It is filled from the FamilyClickHandler given to the constructor.
     */
    public final Function1<UUID, Unit> onFamilyClick;

    public FamilyAdapter(FamilyClickHandler familyClickHandler) {
        super(new FamilyDiffCallback());
        this.onFamilyClick = familyClickHandler;
        // With PREVENT_WHEN_EMPTY, RecyclerView waits to restore saved scroll state until the list
        // has items, so a list that arrives later keeps its position.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        // The submitted list must contain only Family objects, or this cast fails.
        Family family = (Family) getItem(i);
        ((BaseItemBinding) bindingViewHolder.binding).title.setText(family.name);
        ((BaseItemBinding) bindingViewHolder.binding).rootView.setOnClickListener(new MultiClickListener(this, 3, family));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        // Every holder is inflated through the shared BaseItemBindingInflater.
        return new BindingViewHolder<>(parent, BaseItemBindingInflater.INSTANCE);
    }
}
