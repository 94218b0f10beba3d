package app.markets;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.UUID;

/**
 * Forwards a spinner choice as a category UUID, taken from field g of the matching categories
 * entry.
 */
public final class SubcategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final List<t7.d_2<UUID, String>> categories;
    public final CategoryProductsListAdapter presenter;

    public SubcategorySpinnerListener(CategoryProductsListAdapter presenter, List<t7.d_2<UUID, String>> categories) {
        this.presenter = presenter;
        this.categories = categories;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder entry, the list starts at position 1
        if (position != 0) {
            // Shifted by one for the placeholder: position 3 selects categories.get(2).
            this.presenter.onCategorySelected.q(this.categories.get(position - 1).g);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
