/*
 * Builds a fresh search state from each product-stream result, discarding whatever the previous
 * state held.
 */
package app.search

import com.airbnb.mvrx.Async
import de.miritra.byk.additiveguide.additives.Product

object SearchProductsReducer : (SearchState, Async<List<Product>>) -> SearchState {
    override fun invoke(state: SearchState, result: Async<List<Product>>) = SearchState(result)
}
