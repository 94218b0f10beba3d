package app.markets

/**
 * Holds the title to apply; each call copies the state with only the title replaced.
 */
class SetTitleReducer(val title: String) : Function1<ProductsScreenState, ProductsScreenState?> {
    override fun invoke(state: ProductsScreenState): ProductsScreenState {
        return state.copy(title = title)
    }
}
