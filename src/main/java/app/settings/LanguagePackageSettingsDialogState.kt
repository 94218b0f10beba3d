/*
 * Describes the language-package dialog: the language code it was opened for, plus three results
 * that are each filled by their own reducer. Only languageCode has no default.
 */
package app.settings

import app.document.db.DocumentLanguage
import app.state.Async
import app.state.Uninitialized
import app.state.ViewState

data class LanguagePackageSettingsDialogState(
    val languageCode: String,
    val language: Async<DocumentLanguage> = Uninitialized,
    val action: Async<Unit> = Uninitialized,
    val isMobile: Async<Boolean> = Uninitialized,
): ViewState {
    // state for the given language code with nothing loaded yet
    constructor(languageCode: String) : this(languageCode, Uninitialized, Uninitialized, Uninitialized)
}
