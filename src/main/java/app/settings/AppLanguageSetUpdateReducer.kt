/*
 * Copies the state with the new update result, keeping the language result unchanged.
 */
package app.settings

import app.state.Async

object AppLanguageSetUpdateReducer : (AppLanguageSettingsState, Async<Boolean>) -> AppLanguageSettingsState  {
    override fun invoke(state: AppLanguageSettingsState, update: Async<Boolean>) = state.copy(update = update)
}
