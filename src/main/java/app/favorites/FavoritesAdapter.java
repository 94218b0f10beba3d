/*
 * Shows favorite entries as Item rows in a RecyclerView list, and FavoriteDiffCallback decides
 * which rows changed when a new list is submitted. Each bind fills a BaseFavoriteItemBinding
 * holder. The title is always set; the parent-category line and the product count appear only when
 * the item has them. The row click and the star click get listener objects built from this adapter
 * and the item. The four public callback fields are set once in the constructor.
 */
package app.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseFavoriteItemBinding;

import app.listeners.MultiClickListener;

import app.snackbar.ClickDispatcher;

import app.viewholder.BindingViewHolder;

import java.util.List;
import java.util.UUID;

public final class FavoritesAdapter extends ListAdapter<FavoritesAdapter.Item, BindingViewHolder<BaseFavoriteItemBinding>> {
    public final e8.l_2<UUID, t7.i_2> onProductClick;
    public final e8.l_2<UUID, t7.i_2> onCategoryClick;
    public final e8.l_2<UUID, t7.i_2> onFamilyClick;
    public final e8.l_2<UUID, t7.i_2> onRemoveClick;

    public FavoritesAdapter(ProductFavoriteAction onProductClick,
                            CategoryFavoriteAction onCategoryClick,
                            FamilyFavoriteAction onFamilyClick,
                            RemoveFavoriteAction onRemoveClick) {
        super(new FavoriteDiffCallback());
        this.onProductClick = onProductClick;
        this.onCategoryClick = onCategoryClick;
        this.onFamilyClick = onFamilyClick;
        this.onRemoveClick = onRemoveClick;
        // Saved scroll state is not restored until the adapter holds at least one item, so a list
        // that is still loading does not lose the saved position.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<BaseFavoriteItemBinding> holder, final int position) {
        final Item item = getItem(position);
        BaseFavoriteItemBinding binding = holder.binding;
        binding.textViewFavoriteTitle.setText(item.name);
        final TextView textViewParentCategories = binding.textViewParentCategories;
        final Integer products = item.products;
        final List<ParentCategory> parentCategories = item.parentCategories;
        View.OnClickListener click;
        // The nullness of parentCategories and products picks the row shape and click listener.
        if (parentCategories == null && products == null) {
            // Visibility is set in every branch because a recycled holder may still show the state
            // of an earlier item.
            textViewParentCategories.setVisibility(View.GONE);
            click = new FavoriteItemClickListener(this, item, 0);
        } else if (parentCategories == null && products != null) {
            textViewParentCategories.setVisibility(View.GONE);
            click = new MultiClickListener(this, 5, item);
        } else {
            // This branch is reached whenever parentCategories is non-null, with or without
            // products. Such rows always show the path text and use ClickDispatcher with code 6.
            f8.j_2.c(parentCategories);
            textViewParentCategories.setText(androidx.activity.p_2.f(parentCategories, null, null, null));
            textViewParentCategories.setVisibility(View.VISIBLE);
            click = new ClickDispatcher(this, 6, item);
        }
        binding.rootView.setOnClickListener(click);

        final TextView textViewProducts = binding.textViewProducts;
        // The count is both the plural quantity and the format argument, so in English 1 picks the
        // singular string and 3 picks the plural one with 3 filled in.
        if (products == null) {
            textViewProducts.setVisibility(View.GONE);
        } else {
            textViewProducts.setText(androidx.activity.p_2.C(binding)
                    .getQuantityString(R.plurals.product_count, products, products));
            textViewProducts.setVisibility(View.VISIBLE);
        }
        // The star uses mode 1 of FavoriteItemClickListener, while a row with neither path nor
        // count uses mode 0.
        View.OnClickListener favoriteClick = new FavoriteItemClickListener(this, item, 1);
        binding.imageViewFavoriteStar.setOnClickListener(favoriteClick);
    }

    @Override
    public BindingViewHolder<BaseFavoriteItemBinding> onCreateViewHolder(ViewGroup parent, int type) {
        f8.j_2.f(parent, "parent");
        // The view type is ignored, so every row uses the layout from FavoriteItemBindingInflater.
        return new BindingViewHolder<>(parent, FavoriteItemBindingInflater.INSTANCE);
    }

    /**
     * Holds the data for one row. The nullable parentCategories and products choose the row shape
     * in onBindViewHolder. Equality compares all four fields, so two items with the same id but
     * different counts are unequal.
     */
    public static final class Item {
        public final UUID id;
        public final String name;
        public final List<ParentCategory> parentCategories;
        public final Integer products;

        public Item(UUID id, String name, List<ParentCategory> parentCategories, Integer products) {
            f8.j_2.f(id, "id");
            f8.j_2.f(name, "name");
            this.id = id;
            this.name = name;
            this.parentCategories = parentCategories;
            this.products = products;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Item) {
                    Item other = (Item) obj;
                    if (f8.j_2.a(this.id, other.id)) {
                        if (f8.j_2.a(this.name, other.name)) {
                            if (f8.j_2.a(this.parentCategories, other.parentCategories)) {
                                if (f8.j_2.a(this.products, other.products)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines all four fields with a multiplier of 31, using 0 for a null list or count,
            // in line with equals.
            int result = this.id.hashCode() * 31;
            int result2 = a5.y_2.c(this.name, result, 31);
            List<ParentCategory> list = this.parentCategories;
            result = (result2 + (list == null ? 0 : list.hashCode())) * 31;
            Integer num = this.products;
            return result + (num == null ? 0 : num.hashCode());
        }

        @Override
        public final String toString() {
            return "Item(id=" + this.id + ", name=" + this.name + ", parentCategories=" + this.parentCategories + ", products=" + this.products + ")";
        }
    }
}
