/*
 * PackageDownloadHandler passes this reducer to execute, so each Async step of a download lands in
 * the dialog state's action field.
 */
package app.settings

import app.state.Async

object LanguagePackageSetDownloadActionReducer : ((LanguagePackageSettingsDialogState, Async<Unit>) -> LanguagePackageSettingsDialogState)  {
    /**
     * Only action changes; the other fields are kept.
     */
    override fun invoke(state: LanguagePackageSettingsDialogState, action: Async<Unit>) = state.copy(action = action)
}
