package additives.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

import de.miritra.byk.additiveguide.additives.Product;

import databinding.BaseProductItemBinding;
import holders.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.snackbar.ClickDispatcher;

import java.util.UUID;

/**
 * Adapter for product rows. ProductDiffCallback decides which rows are updated.
 */
public final class ProductAdapter extends t_2 {
    public final Function1<UUID, Unit> onProductClick;

    public ProductAdapter(ProductIdClickHandler productIdClickHandler) {
        super(new ProductDiffCallback());
        this.onProductClick = productIdClickHandler;
        m(2);
    }

    @Override
    public final void e(RecyclerView.c0_2 viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Product product = (Product) n(i);
        ((BaseProductItemBinding) bindingViewHolder.binding).title.setText(product.name);
        ((BaseProductItemBinding) bindingViewHolder.binding).description.setText(product.shortDescription);
        ((BaseProductItemBinding) bindingViewHolder.binding).newBadge.setVisibility(product.isNew ? 0 : 8);
        ((BaseProductItemBinding) bindingViewHolder.binding).rootView.setOnClickListener(new ClickDispatcher(this, 4, product));
    }

    @Override
    public final RecyclerView.c0_2 g(RecyclerView parent, int i) {
        // The view type is ignored. All rows use the base_product_item layout.
        return new BindingViewHolder<>(parent, BaseProductItemInflater.INSTANCE);
    }
}
