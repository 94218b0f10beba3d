/*
 * Supplies the fixed SQL text, with no parameters, that deletes every row of the Category table.
 */
package app.markets;

import androidx.annotation.NonNull;

public final class CategoryClearQuery extends k1.y_2 {
	protected CategoryClearQuery(final k1.o_2 database) {
		super(database);
	}

	@Override
	@NonNull
	public final String b() {
		final String _query = "DELETE FROM Category";
		return _query;
	}
}
