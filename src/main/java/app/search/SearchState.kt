/*
 * Holds the product list shown by search; it starts as Uninitialized before any result is reduced
 * in.
 */
package app.search

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState as ViewState
import de.miritra.byk.additiveguide.additives.Product

data class SearchState(
    val product: Async<List<Product>> = Uninitialized,
) : ViewState
