/*
 * Feeds FavoritesState from four repository streams, which are subscribed in init when the view
 * model is created. Each stream writes to only one state field. The companion factory builds the
 * view model through Hilt with both repositories injected.
 */
package app.favorites

import app.document.db.DocumentDao as DocumentsRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import io.reactivex.disposables.CompositeDisposable

class FavoritesViewModel(
    state: FavoritesState,
    @JvmField val favoritesRepository: FavoritesRepository2,
    @JvmField val documentsRepository: DocumentsRepository,
) :
    BaseMvRxViewModel<FavoritesState>(
        initialState = state,
    ) {

    init {
        // execute sets the field to Loading, then to Success for each emitted list or to Fail on
        // error. Its subscription ends when the view model is cleared.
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
     * The one-shot subscriptions its actions start (removing a favorite, queueing documents);
     * disposed with the view model.
     */
    @JvmField
    val disposables = CompositeDisposable()

    override fun onCleared() {
        // The base class is cleared first, and only then are the one-shot action subscriptions
        // disposed.
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Mavericks uses this companion to create the view model, and the Hilt factory supplies the
     * constructor arguments.
     */
    companion object :
        MavericksViewModelFactory<FavoritesViewModel, FavoritesState> by HiltMavericksViewModelFactory<FavoritesViewModel, FavoritesState>(
            FavoritesViewModel::class.java
        )
}
