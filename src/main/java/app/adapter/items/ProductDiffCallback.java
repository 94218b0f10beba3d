package app.adapter.items;

import androidx.recyclerview.widget.DiffUtil;

import de.miritra.byk.additiveguide.additives.Product;

import java.util.Objects;
import java.util.UUID;

public final class ProductDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        // Any change in either product counts as changed content.
        return Objects.equals((t7.d_2) oldItem, (t7.d_2) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        t7.d_2 oldPair = (t7.d_2) oldItem;
        t7.d_2 newPair = (t7.d_2) newItem;
        if (Objects.equals(((Product) oldPair.g).id, ((Product) newPair.g).id)) {
            Product oldAlternative = (Product) oldPair.h;
            UUID oldAlternativeId = oldAlternative != null ? oldAlternative.id : null;
            Product newAlternative = (Product) newPair.h;
            if (Objects.equals(oldAlternativeId, newAlternative != null ? newAlternative.id : null)) {
                return true;
            }
        }
        return false;
    }
}
