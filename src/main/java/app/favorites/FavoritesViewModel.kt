package app.favorites

import app.documents.DocumentsRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory

class FavoritesViewModel(
    state: FavoritesState,
    private val favoritesRepository: FavoritesRepository2,
    private val documentsRepository: DocumentsRepository,
) :
    BaseMvRxViewModel<FavoritesState>(
        initialState = state,
    ) {

    /**
     * Each execute subscribes until the ViewModel is cleared and writes Loading, Success or Fail
     * into one field, so the four streams update independently.
     */
    init {
        favoritesRepository.observeProducts()
            .execute { copy(products = it) }

        favoritesRepository.observeFavoriteItems()
            .execute { copy(categories = it) }

        favoritesRepository.observeFavoriteCategories()
            .execute { copy(families = it) }

        favoritesRepository.observeFavoriteIds()
            .execute { copy(updatedDocumentIds = it) }
    }

    /**
     * Hilt supplies the repositories; Mavericks supplies the initial state.
     */
    companion object :
        MavericksViewModelFactory<FavoritesViewModel, FavoritesState> by HiltMavericksViewModelFactory<FavoritesViewModel, FavoritesState>(
            FavoritesViewModel::class.java
        )
}
