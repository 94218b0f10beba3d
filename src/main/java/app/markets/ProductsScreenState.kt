package app.markets

/** The product page's state under the name its reducers (SetTitleReducer) use. */
typealias ProductsScreenState = ProductPageState
