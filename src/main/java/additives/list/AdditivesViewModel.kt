/*
 * View model for the family list. It loads the families once at construction and copies each Async
 * result, from loading through success or failure, into the state.
 */
package additives.list

import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel as MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import additives.list.AdditivesRepository as IAdditivesRepository

class AdditivesViewModel(initialState: AdditivesState, repository: IAdditivesRepository) : MavericksViewModel<AdditivesState>(initialState) {

    init {
        // The load runs once per view model, so it is not requested again on later subscriptions.
        repository.getFamilies().execute { copy(families = it) }
    }

    companion object : MavericksViewModelFactory<AdditivesViewModel, AdditivesState> by HiltMavericksViewModelFactory<AdditivesViewModel, AdditivesState>(AdditivesViewModel::class.java)
}
