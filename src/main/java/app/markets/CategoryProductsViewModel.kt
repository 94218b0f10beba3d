package app.markets

import app.favorites.FavoritesRepository2
import app.mavericks.AssistedViewModelFactory
import app.mavericks.HiltMavericksViewModelFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CategoryProductsViewModel @AssistedInject constructor(
    @Assisted initialState: CategoryProductsState,
    private val favoriteRepository: FavoritesRepository2,
    cplRepository: CategoryRepository,
) : MavericksViewModel<CategoryProductsState>(initialState) {

    init {
        // Every request below uses the state's id, which is fixed for the lifetime of this view
        // model.
        with(initialState)
        {
            // The five requests run independently. Results can arrive in any order, and each one
            // updates only its own field.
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

            execute(
                cplRepository.getProductCategories(
                    id
                )
            )
            { copy(products = it) }

            // The favorite flag stays Uninitialized until the repository answers, so the UI must
            // treat it as unknown, not false.
            execute(
                favoriteRepository.isFavorite(id)
            )
            { copy(favorite = it) }
        }
    }

    @AssistedFactory
    interface Factory :
        AssistedViewModelFactory<CategoryProductsViewModel, CategoryProductsState>

    companion object :
        MavericksViewModelFactory<CategoryProductsViewModel, CategoryProductsState> by HiltMavericksViewModelFactory(CategoryProductsViewModel::class.java)
}
