package app.markets;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.UUID;

/**
 * Forwards a spinner choice as a category UUID, taken from the first value of the matching
 * categories entry.
 */
public final class SubcategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final List<kotlin.Pair<UUID, String>> categories;
    public final CategoryProductsListAdapter presenter;

    public SubcategorySpinnerListener(CategoryProductsListAdapter presenter, List<kotlin.Pair<UUID, String>> categories) {
        this.presenter = presenter;
        this.categories = categories;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder entry, the list starts at position 1
        if (position != 0) {
            // Shifted by one for the placeholder: position 3 selects categories.get(2).
            this.presenter.onCategorySelected.invoke(this.categories.get(position - 1).getFirst());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
