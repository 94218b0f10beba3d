/*
 * Loads market categories once, when the view model is created, and publishes them into the dialog
 * state.
 */
package app.adapter.items

import additives.list.AdditivesRepository
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory

class ApplicationSelectionViewModel(
        initialState: ApplicationSelectionDialogState,
        repository: AdditivesRepository,
) : BaseMvRxViewModel<ApplicationSelectionDialogState>(initialState) {
    init {
        // Mavericks execute turns the stream into Async values, so applications moves to Loading
        // and then to Success or Fail.
        repository.getMarketCategories().execute {
            copy(applications = it)
        }
    }

    companion object : MavericksViewModelFactory<ApplicationSelectionViewModel, ApplicationSelectionDialogState> by HiltMavericksViewModelFactory(ApplicationSelectionViewModel::class.java)
}
