/*
 * Shows a list whose items are kotlin.Pair values of two Products, one row per pair: the first
 * product fills the left half and the optional second fills the right. Clicking either half passes
 * that product's id to clickListener. ProductDiffCallback compares items when a new list is
 * submitted, and every row is inflated from the same binding by NewProductBindingInflater.
 */
package app.adapter.items;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.byk.additiveguide.databinding.ItemNewProductBinding;

import de.miritra.byk.additiveguide.additives.Product;

import app.viewholder.BindingViewHolder;

import java.util.UUID;

public final class NewestProductsAdapter extends ListAdapter {
    public final e8.l_2<UUID, kotlin.Unit> clickListener;

    public NewestProductsAdapter(e8.l_2<UUID, kotlin.Unit> clickListener) {
        super(new ProductDiffCallback());
        this.clickListener = clickListener;
        // PREVENT_WHEN_EMPTY holds back the saved scroll position until the submitted list has
        // items, so the position is not lost on an empty first list.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        // Submitted items must be Pairs whose first is a non-null Product; a null second means the
        // row has only a left half.
        kotlin.Pair pair = (kotlin.Pair) getItem(position);
        Product product = (Product) pair.getFirst();
        Product alternative = (Product) pair.getSecond();
        ItemNewProductBinding binding = (ItemNewProductBinding) holder.binding;
        binding.nameLeft.setText(product.name);
        binding.descriptionLeft.setText(product.shortDescription);
        // Listeners are set on every bind, replacing those of the holder's previous item when the
        // row is recycled.
        binding.backgroundLeft.setOnClickListener(v -> clickListener.invoke(product.id));
        // Visibility is set in both branches because a recycled holder may still show the right
        // half from an earlier item.
        if (alternative != null) {
            binding.nameRight.setText(alternative.name);
            binding.descriptionRight.setText(alternative.shortDescription);
            binding.backgroundRight.setOnClickListener(v -> clickListener.invoke(alternative.id));
            binding.rightViews.setVisibility(View.VISIBLE);
        } else {
            binding.rightViews.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not used.
        return new BindingViewHolder<>(parent, NewProductBindingInflater.INSTANCE);
    }
}
