/*
 * A reducer that returns a copy of the screen state with only products replaced by the given
 * value.
 */
package app.markets

object SetProductsReducer : Function2<ProductsScreenState, p2.b_2<Any>, ProductsScreenState?> {
    override fun invoke(state: ProductsScreenState, products: p2.b_2<Any>): ProductsScreenState? {
        return state.copy(products = products)
    }
}
