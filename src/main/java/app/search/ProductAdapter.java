/*
 * Shows Product rows in a RecyclerView using BaseItemBinding views, and relies on
 * ProductDiffCallback to work out which rows changed when a new list is submitted. onItemClick
 * holds the SearchSelectionHandler passed to the constructor.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.viewholder.BindingViewHolder;

import de.miritra.byk.additiveguide.databinding.BaseItemBinding;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.listeners.ItemClickListener;

public final class ProductAdapter extends ListAdapter<Product, BindingViewHolder<BaseItemBinding>> {
    public final Function1<UUID, Unit> onItemClick;

    public ProductAdapter(
            SearchSelectionHandler onItemClick
    ) {
        super(new ProductDiffCallback());
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder<BaseItemBinding> holder, int position) {
        Product item = getItem(position);
        BaseItemBinding binding = holder.binding;
        binding.title.setText(item.name);
        // GONE also frees the badge's layout space, where INVISIBLE would keep it.
        binding.newBadge.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind and replaces the previous one, so a recycled row
        // never keeps the item it showed before.
        binding.rootView.setOnClickListener(new ItemClickListener(this, 4, item));
    }

    @Override
    public final BindingViewHolder<BaseItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout, inflated through the shared
        // BaseItemBindingInflater.
        return new BindingViewHolder<>(parent, BaseItemBindingInflater.INSTANCE);
    }
}
