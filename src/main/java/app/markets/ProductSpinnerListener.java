/*
 * Reacts to a document spinner on the product page: the chosen item's DocumentItem decides how the
 * fragment binds the button, and its id is kept as the spinner's tag.
 */
package app.markets;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import de.miritra.byk.additiveguide.markets.ProductPageFragment;

import java.util.List;
import java.util.UUID;

public final class ProductSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Button button;
    public final ProductPageFragment fragment;
    public final List<kotlin.Pair<String, DocumentItem>> items;
    public final Spinner spinner;

    public ProductSpinnerListener(final List<kotlin.Pair<String, DocumentItem>> items, final Spinner spinner, final ProductPageFragment fragment, final Button button) {
        this.items = items;
        this.spinner = spinner;
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long rowId) {
        // Position indexes items, so items must be in the spinner's order.
        final DocumentItem documentItem = items.get(position).getSecond();
        final UUID id = documentItem.id;
        // The tag is set before bindDocumentButton runs, so code that reads the tag during binding
        // sees the new id.
        spinner.setTag((Object)id);
        fragment.bindDocumentButton(button, documentItem);
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
