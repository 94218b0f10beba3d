package app.search

import additives.list.AdditivesRepository
import app.rx.ObservableFlow
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory as ReflectionViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel as StateViewModel
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import io.reactivex.disposables.Disposable

class SearchViewModel(
    state: SearchState,
    val repository: AdditivesRepository,
) : StateViewModel<SearchState>(state) {
    /** The stream the list shows now: all products, or those of the newest query. */
    private var products: Disposable? = null

    /**
     * Loading starts when the view model is built, and every emitted result goes through
     * SearchProductsReducer.
     */
    init {
        products = ObservableFlow(repository.getProducts()).execute(SearchProductsReducer)
    }

    /**
     * Narrows the list to the products whose names match the query, through
     * AdditivesRepository.searchProducts (with wildcards around the query, whose LIKE takes the text
     * as given); a blank query lists all products again. Only the newest query's stream is kept.
     */
    fun search(query: String) {
        products?.dispose()
        products = ObservableFlow(if (query.isBlank()) repository.getProducts() else repository.searchProducts("%$query%"))
            .execute(SearchProductsReducer)
    }

    /**
     * Creation and the initial state are both left to the reflection-based factory; initialState
     * may return null.
     */
    companion object : ViewModelFactory<SearchViewModel, SearchState> {
        private val factory = ReflectionViewModelFactory<SearchViewModel, SearchState>(SearchViewModel::class.java)
        override fun create(viewModelContext: ViewModelContext, state: SearchState): SearchViewModel {
            return factory.create(viewModelContext, state)
        }
        override fun initialState(viewModelContext: ViewModelContext): SearchState? {
            return factory.initialState(viewModelContext)
        }
    }
}
