/*
 * A recent-suggestions content provider that stores past search queries under a fixed authority
 * and mode. The platform's SearchRecentSuggestionsProvider serves them back to the SearchView.
 */
package de.miritra.byk.additiveguide.search;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Keeps the recent search queries that ProductSearchSuggestions saves and hands them to the search
 * screen's SearchView as suggestions. Authority and mode must be those of ProductSearchSuggestions.
 */
public final class SuggestionProvider extends SearchRecentSuggestionsProvider {

    public static final String AUTHORITY = "de.miritra.byk.SuggestionProvider";

    /**
     * DATABASE_MODE_QUERIES stores one line per query, with no second line.
     */
    public static final int MODE = DATABASE_MODE_QUERIES;

    public SuggestionProvider() {
        // Must run in the constructor, before the provider serves any query.
        setupSuggestions(AUTHORITY, MODE);
    }
}
