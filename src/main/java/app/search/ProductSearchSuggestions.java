/*
 * Saves search queries to the recent-suggestions provider under a fixed authority and replaces the
 * caller's history limit with a fixed one.
 */
package app.search;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.provider.SearchRecentSuggestions;

public final class ProductSearchSuggestions extends SearchRecentSuggestions {
    public ProductSearchSuggestions(Context searchContext) {
        // DATABASE_MODE_QUERIES stores only the query text, with no second display line.
        super(searchContext, "de.miritra.byk.SuggestionProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
    }

    // Always keeps the six most recent queries.
    @Override
    public final void truncateHistory(ContentResolver cr, int maxEntries) {
        super.truncateHistory(cr, 6);
    }
}
