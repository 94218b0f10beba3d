package app.favorites

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.additives.Product
import java.util.UUID

/**
 * Each field stays Uninitialized until its stream emits Loading, Success or Fail.
 */
data class FavoritesState(
    val products: Async<List<Product>> = Uninitialized,
    val categories: Async<List<FavoriteCategory>> = Uninitialized,
    val families: Async<List<FavoriteFamily>> = Uninitialized,
    val updatedDocumentIds: Async<List<UUID>> = Uninitialized,
) : MavericksState
