/*
 * Drives the homepage settings screen. When it is built, it subscribes to the repository's
 * homepage stream and folds each result into state through HomepageReducer. Writes started
 * elsewhere are collected in the public disposables container. onCleared disposes that container
 * after the base cleanup, so those writes end with the view model. The companion delegates
 * creation and initial state to a reflection factory for this class.
 */
package app.settings

import app.state.ReflectionViewModelFactory
import app.state.StateViewModel
import app.state.ViewModelContext
import app.state.ViewModelFactory

class HomepageSettingsViewModel(
        state: HomepageSettingsState,
        val repository: LanguageSettingsRepository,
) : StateViewModel<HomepageSettingsState>(state) {
    init {
        repository.observeHomepage()
                .execute(HomepageReducer)
    }

    /** The writes HomepageSelectionHandler starts; disposed with the view model. */
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops any write still in flight once the screen's view model is gone.
        disposables.dispose()
    }

    companion object : ViewModelFactory<HomepageSettingsViewModel, HomepageSettingsState> {
        private val factory = ReflectionViewModelFactory<HomepageSettingsViewModel, HomepageSettingsState>(HomepageSettingsViewModel::class.java)
        override fun create(viewModelContext: ViewModelContext, state: HomepageSettingsState): HomepageSettingsViewModel {
            return factory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): HomepageSettingsState? {
            return factory.initialState(viewModelContext)
        }
    }
}
