package additives.list

import app.mavericks.HiltMavericksViewModelFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory

class AdditivesViewModel(initialState: AdditivesState, repository: IAdditivesRepository) : MavericksViewModel<AdditivesState>(initialState) {

    init {
        // Runs once per view model instance; families moves through Loading to Success or Fail.
        repository.getFamilies().execute { copy(families = it) }
    }

    companion object : MavericksViewModelFactory<AdditivesViewModel, AdditivesState> by HiltMavericksViewModelFactory<AdditivesViewModel, AdditivesState>(AdditivesViewModel::class.java)
}
