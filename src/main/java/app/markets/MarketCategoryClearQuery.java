/*
 * Supplies the parameterless SQL that deletes every row of the MarketCategory table, used by
 * MarketCategoryDaoImpl.clear.
 */
package app.markets;

import androidx.annotation.NonNull;

public final class MarketCategoryClearQuery extends k1.y_2 {
	protected MarketCategoryClearQuery(final k1.o_2 database) {
		super(database);
	}

	@Override
	public final @NonNull String b() {
		final String _query = "DELETE FROM MarketCategory";
		return _query;
	}
}
