/*
 * Copies the dialog state with the newest loaded document-language result; the language code and
 * the other results keep their values.
 */
package app.settings

import app.document.db.DocumentLanguage
import app.state.Async

object LanguagePackageSetLanguageReducer : ((LanguagePackageSettingsDialogState, Async<DocumentLanguage>) -> LanguagePackageSettingsDialogState)  {
    override fun invoke(state: LanguagePackageSettingsDialogState, language: Async<DocumentLanguage>) = state.copy(language = language)
}
