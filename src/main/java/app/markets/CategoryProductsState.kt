/*
 * Screen state for one category: a fixed id plus five results that load independently, each
 * starting as Uninitialized.
 */
package app.markets

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.additives.Product
import de.miritra.byk.additiveguide.markets.Category
import java.util.UUID

/**
 * Only the Async fields change, each replaced via copy by the view model's reducers; id stays the
 * key every request used.
 */
data class CategoryProductsState(
    val id: UUID,
    val parentCategories: Async<List<Category>> = Uninitialized,
    val subCategories: Async<List<Category>> = Uninitialized,
    val subCategoryProducts: Async<List<Product>> = Uninitialized,
    val products: Async<List<ExtendedProduct>> = Uninitialized,
    val favorite: Async<Boolean> = Uninitialized
) : MavericksState {
    // Builds the initial state from the navigation argument
    constructor(id: UUID) : this(id, Uninitialized, Uninitialized, Uninitialized, Uninitialized, Uninitialized)
}
