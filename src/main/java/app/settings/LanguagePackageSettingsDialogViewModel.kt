/*
 * Backs the language-package settings dialog by starting two subscriptions when it is built. One
 * loads the document language for the state's language code, and the other watches the
 * mobile-connection flag. Each stream feeds its own reducer, so the two results update separate
 * fields of the dialog state. The settings repository is used only in init and is not kept as a
 * property.
 */
package app.settings

import app.document.db.DocumentDao
import app.state.ReflectionViewModelFactory
import app.state.StateViewModel
import app.state.ViewModelContext
import app.state.ViewModelFactory

class LanguagePackageSettingsDialogViewModel(
    state: LanguagePackageSettingsDialogState,
    val documentRepository: DocumentDao,
    settingsRepository: LanguageSettingsRepository
) : StateViewModel<LanguagePackageSettingsDialogState>(state) {
    init {
        // Takes the code from the constructor's state, so it loads the language the dialog was
        // opened with.
        documentRepository.loadLanguage(state.languageCode).execute(LanguagePackageSetLanguageReducer)
        settingsRepository.observeMobileConnection().execute(LanguagePackageSetMobileReducer)
    }

    /**
     * Creation and the initial state are both delegated to a reflection factory built for this
     * class.
     */
    companion object : ViewModelFactory<LanguagePackageSettingsDialogViewModel, LanguagePackageSettingsDialogState> {
        private val factory = ReflectionViewModelFactory<LanguagePackageSettingsDialogViewModel, LanguagePackageSettingsDialogState>(LanguagePackageSettingsDialogViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: LanguagePackageSettingsDialogState): LanguagePackageSettingsDialogViewModel {
            return factory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): LanguagePackageSettingsDialogState? {
            return factory.initialState(viewModelContext)
        }
    }
}
