/*
 * Supplies the parameterless SQL that deletes every row of the Market table, used by
 * MarketDaoImpl.clear.
 */
package app.markets;

import androidx.annotation.NonNull;

public final class MarketClearQuery extends k1.y_2 {
	protected MarketClearQuery(final k1.o_2 database) {
		super(database);
	}

	@Override
	@NonNull
	public final String b() {
		final String _query = "DELETE FROM Market";
		return _query;
	}
}
