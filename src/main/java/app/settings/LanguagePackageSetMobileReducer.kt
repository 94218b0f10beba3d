/*
 * Copies the dialog state with the newest mobile-connection result into isMobile, keeping every
 * other field.
 */
package app.settings

import app.state.Async

object LanguagePackageSetMobileReducer : ((LanguagePackageSettingsDialogState, Async<Boolean>) -> LanguagePackageSettingsDialogState)  {
    override fun invoke(state: LanguagePackageSettingsDialogState, mobile: Async<Boolean>) = state.copy(isMobile = mobile)
}
