/*
 * A reducer that returns a copy of the screen state with only markets replaced by the given value.
 */
package app.markets

object SetMarketsReducer : Function2<ProductsScreenState, p2.b_2<Any>, ProductsScreenState?> {
    override fun invoke(state: ProductsScreenState, markets: p2.b_2<Any>): ProductsScreenState? {
        return state.copy(markets = markets)
    }
}
