/*
 * Loads market categories and the first-interaction flag into one MarketsState as soon as the view
 * model is built. Each stream's loading, success and failure phases arrive as Async and are copied
 * into separate fields, so the two streams never overwrite each other.
 */
package app.markets

import app.settings.LanguageSettingsRepository
import additives.list.AdditivesRepository
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel as MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Async
import io.reactivex.Observable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CategoryListViewModel @AssistedInject constructor(
    @Assisted initialState: MarketsState,
    repository: AdditivesRepository,
    settingsRepository: LanguageSettingsRepository,
) : MavericksViewModel<MarketsState>(initialState) {

    init {

        execute(repository.getMarketCategories()) { copy(market = it) }
        execute(settingsRepository.observeFirstInteraction()) { copy(firstInteraction = it) }
    }

    /** BaseMvRxViewModel's Observable.execute, called with the stream as its first argument. */
    @JvmName("executeObservable")
    private fun <T> execute(observable: Observable<T>, stateReducer: MarketsState.(Async<T>) -> MarketsState) =
        observable.execute(stateReducer)

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<CategoryListViewModel, MarketsState>

    /**
     * Mavericks looks up this companion to create the view model, and the delegate hands the work
     * to the Hilt assisted Factory above.
     */
    companion object : MavericksViewModelFactory<CategoryListViewModel, MarketsState> by HiltMavericksViewModelFactory(CategoryListViewModel::class.java)
    }
