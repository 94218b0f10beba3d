/*
 * Holds the favorites screen state as four separate async results, so each list can load or fail
 * on its own. Every field starts as Uninitialized until its stream emits.
 */
package app.favorites

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.additives.Product
import java.util.UUID

data class FavoritesState(
    @JvmField val products: Async<List<Product>> = Uninitialized,
    @JvmField val categories: Async<List<FavoriteCategory>> = Uninitialized,
    @JvmField val families: Async<List<FavoriteFamily>> = Uninitialized,
    @JvmField val updatedDocumentIds: Async<List<UUID>> = Uninitialized,
) : MavericksState
