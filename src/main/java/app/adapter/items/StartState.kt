/*
 * State for the start screen: the newest products and a loaded flag from static content, each
 * Uninitialized until loading starts.
 */
package app.adapter.items

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.additives.Product

data class StartState(
    val newestProducts: Async<List<Product>> = Uninitialized,
    val serviceAgreement: Async<Boolean> = Uninitialized
    ) : MavericksState
