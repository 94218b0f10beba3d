/*
 * Turns a list of DocumentStatus values into a new list of DocumentItem, each built from the
 * status and true, in the same order.
 */
package app.markets;

import app.document.db.DocumentStatus;

import java.util.ArrayList;
import java.util.List;

public final class MarketCategoryListMapper extends f8.k_2 implements e8.l_2 {
	public static final MarketCategoryListMapper INSTANCE = new MarketCategoryListMapper();

	public MarketCategoryListMapper() {
		super(1);
	}

	@Override
	public final Object q(final Object p0_1) {
		final Iterable<DocumentStatus> items = (List<DocumentStatus>) p0_1;
		// collectionSizeOrDefault gives the size for a Collection and 10 for any other iterable,
		// used only as the initial capacity.
		final ArrayList<DocumentItem> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
		for (final DocumentStatus item : items) {
			result.add(new DocumentItem(item, true));
		}
		return result;
	}
}
