/*
 * Holds the app-language settings screen state and fills its language field from the repository's
 * locale stream. The subscription starts as soon as the view model is built. Each result passes
 * through AppLanguageSetLanguageReducer, which replaces only the language field. The companion
 * delegates creation and initial state to a ReflectionViewModelFactory built for this class.
 */
package app.settings

import app.state.ReflectionViewModelFactory
import app.state.StateViewModel
import app.state.ViewModelContext
import app.state.ViewModelFactory

class AppLanguageSettingsViewModel(
    state: AppLanguageSettingsState,
    val repository: LanguageSettingsRepository,
) : StateViewModel<AppLanguageSettingsState>(state) {
    init {
        // Started in init, so the language is tracked from the moment the view model exists.
        repository.observeLocale().execute(AppLanguageSetLanguageReducer)
    }

    companion object : ViewModelFactory<AppLanguageSettingsViewModel, AppLanguageSettingsState> {
        private val factory = ReflectionViewModelFactory<AppLanguageSettingsViewModel, AppLanguageSettingsState>(AppLanguageSettingsViewModel::class.java)
        override fun create(viewModelContext: ViewModelContext, state: AppLanguageSettingsState): AppLanguageSettingsViewModel {
            return factory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): AppLanguageSettingsState? {
            return factory.initialState(viewModelContext)
        }
    }
}
