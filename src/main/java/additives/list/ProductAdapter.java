/*
 * Shows Product items in a RecyclerView, with the title, short description and a "new" label that
 * appears only for new products. ProductDiffCallback computes list updates, and each row gets a
 * ClickDispatcher built from this adapter and its product, while the click callback is held in a
 * public field.
 */
package additives.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import de.miritra.byk.additiveguide.additives.Product;

import de.miritra.byk.additiveguide.databinding.BaseProductItemBinding;
import app.viewholder.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.snackbar.ClickDispatcher;

import java.util.UUID;

public final class ProductAdapter extends ListAdapter {
    /**
     * Takes a product UUID. It is filled from the ProductIdClickHandler given to the constructor.
     */
    public final Function1<UUID, Unit> onProductClick;

    public ProductAdapter(ProductIdClickHandler productIdClickHandler) {
        super(new ProductDiffCallback());
        this.onProductClick = productIdClickHandler;
        // Saved scroll state is restored only once the list is non-empty, so data loaded later
        // does not lose the position.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        // The submitted list must contain only Product objects, or this cast fails.
        Product product = (Product) getItem(i);
        ((BaseProductItemBinding) bindingViewHolder.binding).textViewProductTitle.setText(product.name);
        ((BaseProductItemBinding) bindingViewHolder.binding).textViewProductDescription.setText(product.shortDescription);
        ((BaseProductItemBinding) bindingViewHolder.binding).textViewRecommendationNew.setVisibility(product.isNew ? 0 : 8);
        ((BaseProductItemBinding) bindingViewHolder.binding).rootView.setOnClickListener(new ClickDispatcher(this, 4, product));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        // Every holder is inflated through the shared BaseProductItemInflater.
        return new BindingViewHolder<>(parent, BaseProductItemInflater.INSTANCE);
    }
}
