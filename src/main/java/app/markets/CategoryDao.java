/*
 * Declares Category table access: the UUID-synchronized entity operations it inherits plus four
 * queries, keyed by a category id, by a parent id, or by nothing.
 */
package app.markets;

import androidx.annotation.NonNull;

import de.miritra.byk.additiveguide.markets.Category;

import app.sync3.UuidSynchronizedEntityDao;

import java.util.UUID;

public interface CategoryDao extends UuidSynchronizedEntityDao<Category> {
	@NonNull
	g7.o_2 observeProducts(
		@NonNull final UUID categoryId
	);

	@NonNull
	g7.o_2 observeParentChain(@NonNull final UUID categoryId);

	@NonNull
	g7.o_2 observeChildren(@NonNull final UUID parentId);

	@NonNull
	g7.o_2 observeFavorites();
}
