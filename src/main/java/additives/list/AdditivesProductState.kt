/*
 * Screen state for one product id, with the favorite flag, the product list and the title each
 * held as an Async value.
 */
package additives.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.additives.Product
import java.util.UUID

/**
 * Every Async field starts as Uninitialized and changes only when the view model copies in a load
 * result.
 */
data class AdditivesProductState(val id: UUID,
                                 val favorite: Async<Boolean> = Uninitialized,
                                 val product: Async<List<Product>> = Uninitialized,
                                 val title: Async<String> = Uninitialized) : MavericksState {

    // Initial state for a product id, with nothing loaded yet
    constructor(id: UUID) : this(id, Uninitialized, Uninitialized, Uninitialized)
}
