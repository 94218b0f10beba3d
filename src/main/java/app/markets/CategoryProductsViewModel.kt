/*
 * Loads everything the category screen shows and lets the user flip the category's favorite
 * status. At construction it starts five repository streams keyed by the state's id, and each
 * reducer writes only its own Async field, so results may arrive in any order. toggleFavorite
 * reads the current id and fires the repository change, whose subscription is disposed when the
 * view model is cleared.
 */
package app.markets

import app.favorites.FavoritesRepository2
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel as MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Async
import io.reactivex.Observable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * favoriteRepository is kept as a property because toggleFavorite needs it later; cplRepository is
 * used only in init.
 */
class CategoryProductsViewModel @AssistedInject constructor(
    @Assisted initialState: CategoryProductsState,
    @JvmField val favoriteRepository: FavoritesRepository2,
    cplRepository: CategoryRepository,
) : MavericksViewModel<CategoryProductsState>(initialState) {

    init {
        with(initialState)
        {
            execute(
                cplRepository.getParentCategories(id)
            )
            { copy(parentCategories = it) }

            execute(
                cplRepository.getSubcategories(id)
            )
            { copy(subCategories = it) }

            execute(
                cplRepository.getProducts(id)
            )
            { copy(subCategoryProducts = it) }

            // Products from getProductCategories fill products, while getProducts above fills
            // subCategoryProducts.
            execute(
                cplRepository.getProductCategories(
                    id
                )
            )
            { copy(products = it) }

            execute(
                favoriteRepository.isFavorite(id)
            )
            { copy(favorite = it) }
        }
    }

    /** Adds the category to the favorites or removes it; the favorite request above reports the change. */
    fun toggleFavorite() = withState { state ->
        favoriteRepository.toggleFavorite(state.id).subscribe().disposeOnClear()
    }

    /** BaseMvRxViewModel's Observable.execute, called with the stream as its first argument. */
    @JvmName("executeObservable")
    private fun <T> execute(observable: Observable<T>, stateReducer: CategoryProductsState.(Async<T>) -> CategoryProductsState) =
        observable.execute(stateReducer)

    @AssistedFactory
    interface Factory :
        AssistedViewModelFactory<CategoryProductsViewModel, CategoryProductsState>

    /**
     * Mavericks creates the view model through this companion, which delegates to the Hilt
     * assisted Factory.
     */
    companion object :
        MavericksViewModelFactory<CategoryProductsViewModel, CategoryProductsState> by HiltMavericksViewModelFactory(CategoryProductsViewModel::class.java)
}
