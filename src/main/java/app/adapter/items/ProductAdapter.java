package app.adapter.items;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemNewProductBinding;

import de.miritra.byk.additiveguide.additives.Product;

import holder.BindingViewHolder;

import java.util.UUID;

public final class ProductAdapter extends ListAdapter {
    public final e8.l_2<UUID, t7.i_2> clickListener;

    public ProductAdapter(e8.l_2<UUID, t7.i_2> clickListener) {
        super(new ProductDiffCallback());
        this.clickListener = clickListener;
        m(2);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        t7.d_2 pair = (t7.d_2) getItem(position);
        Product product = (Product) pair.g;
        Product alternative = (Product) pair.h;
        ItemNewProductBinding binding = (ItemNewProductBinding) holder.binding;
        binding.nameLeft.setText(product.name);
        binding.descriptionLeft.setText(product.shortDescription);
        // Listeners are set on every bind, replacing those of the holder's previous item when the
        // row is recycled.
        binding.backgroundLeft.setOnClickListener(new x4.i_2(this, 10, product));
        // Visibility is set in both branches because a recycled holder may still show the right
        // half from an earlier item.
        if (alternative != null) {
            binding.nameRight.setText(alternative.name);
            binding.descriptionRight.setText(alternative.shortDescription);
            binding.backgroundRight.setOnClickListener(new g5.d_2(this, 7, alternative));
            binding.rightViews.setVisibility(View.VISIBLE);
        } else {
            binding.rightViews.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Every row uses the same layout, so viewType is not used.
        return new BindingViewHolder<>(parent, NewProductBindingInflater.INSTANCE);
    }
}
