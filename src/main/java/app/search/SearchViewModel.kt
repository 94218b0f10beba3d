package app.search

import additives.list.AdditivesRepository
import app.rx.ObservableFlow
import app.state.ReflectionViewModelFactory
import app.state.StateViewModel
import app.state.ViewModelContext
import app.state.ViewModelFactory

class SearchViewModel(
    state: SearchState,
    val repository: AdditivesRepository,
) : StateViewModel<SearchState>(state) {
    /**
     * Loading starts when the view model is built, and every emitted result goes through
     * SearchProductsReducer.
     */
    init {
        ObservableFlow(repository.getProducts()).execute(SearchProductsReducer)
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
