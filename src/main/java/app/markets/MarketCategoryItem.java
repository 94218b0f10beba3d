/*
 * Immutable value pairing a market-category link with the Category it points to, with equality,
 * hash and text form over all four fields.
 */
package app.markets;

import androidx.annotation.NonNull;

import de.miritra.byk.additiveguide.markets.Category;

import java.util.UUID;

public final class MarketCategoryItem {
	@NonNull
	public final UUID id;

	@NonNull
	public final UUID marketId;

	@NonNull
	public final UUID categoryId;

	@NonNull
	public final Category category;

	public MarketCategoryItem(@NonNull final UUID id, @NonNull final UUID marketId, @NonNull final UUID categoryId, @NonNull final Category category) {
		super();
		this.id = id;
		this.marketId = marketId;
		this.categoryId = categoryId;
		this.category = category;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MarketCategoryItem)) {
			return false;
		}
		final MarketCategoryItem other = (MarketCategoryItem)o;
		// Equal only to another MarketCategoryItem whose four fields all match under f8.j_2.a.
		return f8.j_2.a(this.id, other.id) && f8.j_2.a(this.marketId, other.marketId) && f8.j_2.a(this.categoryId, other.categoryId) && f8.j_2.a(this.category, other.category);
	}

	@Override
	public final int hashCode() {
		// Combines the four hashes with the usual multiplier 31. Each field is dereferenced, so
		// all four must be non-null, as annotated.
		return ((this.id.hashCode() * 31 + this.marketId.hashCode()) * 31 + this.categoryId.hashCode()) * 31 + this.category.hashCode();
	}

	@NonNull
	@Override
	public final String toString() {
		return "MarketCategoryCategory(id=" + this.id + ", marketId=" + this.marketId + ", categoryId=" + this.categoryId + ", category=" + this.category + ")";
	}
}
