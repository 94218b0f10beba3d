package app.search

import app.state.Async
import app.state.Uninitialized
import app.state.ViewState
import de.miritra.byk.additiveguide.additives.Product

/**
 * product stays Uninitialized until the repository first reports.
 */
data class SearchState(
    val product: Async<List<Product>> = Uninitialized,
) : ViewState
