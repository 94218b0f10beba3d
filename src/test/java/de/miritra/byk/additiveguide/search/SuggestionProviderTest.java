/*
 * Saves queries through ProductSearchSuggestions and reads them back by querying
 * SuggestionProvider's suggestion URI through the application's ContentResolver, as a SearchView
 * would. Each save completes on another thread, so save blocks until the new query is the newest
 * suggestion. It first advances the main looper's clock by one second, giving consecutive saves
 * distinct, increasing times and so a stable newest-first order.
 */
package de.miritra.byk.additiveguide.search;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import app.search.ProductSearchSuggestions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Recent queries: what ProductSearchSuggestions saves, the provider declared in the manifest gives
 * back as the SearchView's suggestions (the searchable configuration's query with " ?" as selection),
 * newest first, the six most recent only, narrowed by the text typed.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionProviderTest {

	static final Uri SUGGESTIONS = Uri.parse("content://" + SuggestionProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);

	private ContentResolver resolver;
	private ProductSearchSuggestions recent;

	@Before
	public void setUp() {
		resolver = RuntimeEnvironment.getApplication().getContentResolver();
		recent = new ProductSearchSuggestions(RuntimeEnvironment.getApplication());
	}

	private List<String> suggestions(String typed) {
		List<String> queries = new ArrayList<>();
		// The " ?" selection with typed as its argument mirrors the searchable configuration's
		// query; an empty string matches every saved query.
		try (Cursor cursor = resolver.query(SUGGESTIONS, null, " ?", new String[] {typed}, null)) {
			int column = cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY);
			while (cursor.moveToNext()) {
				queries.add(cursor.getString(column));
			}
		}
		return queries;
	}

	/** Saves run on a thread of their own: waits until this one shows, a second (of the test's clock) after the last. */
	private void save(String query) throws InterruptedException {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		recent.saveRecentQuery(query, null);
		long end = System.currentTimeMillis() + 5000;
		// Waits for the query to be at the head of the list rather than merely present, because a
		// repeated query such as BYK-333 below is already there before its new save lands.
		while (suggestions("").isEmpty() || !suggestions("").get(0).equals(query)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("not saved: " + query);
			}
			Thread.sleep(10);
		}
	}

	@Test
	public void savedQueriesComeBackNewestFirstAndOnlyTheSixMostRecent() throws InterruptedException {
		// Eight saves are made, but only the six newest, query 8 down to query 3, come back.
		for (int i = 1; i <= 8; i++) {
			save("query " + i);
		}

		assertEquals(Arrays.asList("query 8", "query 7", "query 6", "query 5", "query 4", "query 3"), suggestions(""));
	}

	@Test
	public void theTextTypedNarrowsTheSuggestionsAndASavedQueryIsKeptOnce() throws InterruptedException {
		save("BYK-333");
		save("Anti-Terra");
		save("byk 310");
		// Saving BYK-333 again moves it to the top instead of adding a second row.
		save("BYK-333");

		// "byk" matches BYK-333 and byk 310 whatever their case, keeps them newest first, and
		// drops Anti-Terra.
		assertEquals(Arrays.asList("BYK-333", "byk 310"), suggestions("byk"));
		assertEquals(Arrays.asList("BYK-333", "byk 310", "Anti-Terra"), suggestions(""));
	}
}
