/*
 * Handles a product tap in search results. If the fragment's search box holds text, that text is
 * saved as a recent suggestion, then the fragment navigates to the product page for the tapped id.
 * Unit is returned to satisfy Function1.
 */
package app.search;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import de.miritra.byk.additiveguide.search.SearchFragment;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.navargs.ActionGlobalProductPageFragment;

public final class SearchSelectionHandler extends Lambda implements Function1 {
    public final SearchFragment fragment;

    public SearchSelectionHandler(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UUID productId = (UUID) obj;
        SearchFragment searchFragment = fragment;
        SearchView searchView = searchFragment.searchView;
        CharSequence query = searchView.getQuery();
        // A null or empty query is not saved, so tapping a product with an empty search box only
        // navigates.
        if (!(query == null || query.length() == 0)) {
            Context requireContext = searchFragment.requireContext();
            ProductSearchSuggestions suggestions = new ProductSearchSuggestions(requireContext);
            SearchView searchView1 = searchFragment.searchView;
            suggestions.saveRecentQuery(searchView1.getQuery().toString(), null);
        }
        // Navigation runs whether or not a query was saved.
        e0.b_2.l(fragment).navigate(new ActionGlobalProductPageFragment(productId));
        return Unit.INSTANCE;
    }
}
