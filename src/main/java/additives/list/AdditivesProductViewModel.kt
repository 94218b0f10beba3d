package additives.list

import app.favorites.IFavoritesRepository
import app.mavericks.HiltMavericksViewModelFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory

class AdditivesProductViewModel(
        initialState: AdditivesProductState,
        additivesRepository: IAdditivesRepository,
        private val favoritesRepository: IFavoritesRepository
) : MavericksViewModel<AdditivesProductState>(initialState) {

    init {
        // Each execute writes only its own field, so the three results arrive independently and in
        // no fixed order.
        favoritesRepository.isFavorite(initialState.id).execute { copy(favorite = it) }

        additivesRepository.getProductsByFamily(initialState.id).execute { copy(product = it) }
        additivesRepository.getProductName(initialState.id).execute { copy(title = it) }
    }

    /**
     * Mavericks creates the view model through this companion, which delegates to Hilt so the
     * repositories are injected.
     */
    companion object : MavericksViewModelFactory<AdditivesProductViewModel, AdditivesProductState> by HiltMavericksViewModelFactory<AdditivesProductViewModel, AdditivesProductState>(AdditivesProductViewModel::class.java)
}
