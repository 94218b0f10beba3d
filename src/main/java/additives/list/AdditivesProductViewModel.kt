/*
 * View model for the product screen. At construction it starts three loads for the state's id: the
 * favorite flag, the products and the title. Each result is copied into its own state field.
 * Favorite toggles run through a handler that receives the current state, and this class disposes
 * any toggles it holds when it is cleared.
 */
package additives.list

import app.favorites.FavoritesRepository2 as IFavoritesRepository
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel as MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import additives.list.AdditivesRepository as IAdditivesRepository

class AdditivesProductViewModel(
        initialState: AdditivesProductState,
        additivesRepository: IAdditivesRepository,
        val favoritesRepository: IFavoritesRepository
) : MavericksViewModel<AdditivesProductState>(initialState) {

    /**
     * All three loads start here, one after another, and each writes only its own field, so they
     * can finish in any order.
     */
    init {
        favoritesRepository.isFavorite(initialState.id).execute { copy(favorite = it) }

        additivesRepository.getProductsByFamily(initialState.id).execute { copy(product = it) }
        additivesRepository.getProductName(initialState.id).execute { copy(title = it) }
    }

    /** The favorite toggles in flight (FavoriteToggleHandler adds them), disposed with the view model. */
    val disposables = CompositeDisposable()

    /** Hands the current state to the handler, which toggles the family as favorite. */
    fun toggleFavorite(handler: (AdditivesProductState) -> Any?) = withState { handler(it) }

    /**
     * Disposing after super.onCleared() stops any favorite toggle still in flight once the
     * screen's view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * The Hilt factory builds this view model with the injected repositories in place of the
     * default constructor lookup.
     */
    companion object : MavericksViewModelFactory<AdditivesProductViewModel, AdditivesProductState> by HiltMavericksViewModelFactory<AdditivesProductViewModel, AdditivesProductState>(AdditivesProductViewModel::class.java)
}
