package additives.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

import de.miritra.byk.additiveguide.additives.Family;

import databinding.BaseItemBinding;
import holders.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.listeners.MultiClickListener;

import java.util.UUID;

/**
 * Adapter for family rows. FamilyDiffCallback decides which rows change, and each row shows only
 * the family name.
 */
public final class FamilyAdapter extends t_2 {
    public final Function1<UUID, Unit> onFamilyClick;

    public FamilyAdapter(FamilyClickHandler familyClickHandler) {
        super(new FamilyDiffCallback());
        this.onFamilyClick = familyClickHandler;
        m(2);
    }

    @Override
    public final void e(RecyclerView.c0_2 viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Family family = (Family) n(i);
        ((BaseItemBinding) bindingViewHolder.binding).title.setText(family.name);
        ((BaseItemBinding) bindingViewHolder.binding).rootView.setOnClickListener(new MultiClickListener(this, 3, family));
    }

    @Override
    public final RecyclerView.c0_2 g(RecyclerView parent, int i) {
        // The view type is ignored. Every row uses the BaseItemBinding layout.
        return new BindingViewHolder<>(parent, BaseItemBindingInflater.INSTANCE);
    }
}
