package app.markets

/**
 * Holds the title to apply, the market of the safety data sheets; each call copies the state with
 * only sdsCountry replaced.
 */
class SetTitleReducer(val title: String) : Function1<ProductsScreenState, ProductsScreenState?> {
    override fun invoke(state: ProductsScreenState): ProductsScreenState {
        return state.copy(sdsCountry = title)
    }
}
