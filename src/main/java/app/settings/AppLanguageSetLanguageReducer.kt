/*
 * Copies the state with the new locale result, leaving the update result as it was.
 */
package app.settings

import app.state.Async
import java.util.Locale

object AppLanguageSetLanguageReducer : (AppLanguageSettingsState, Async<Locale>) -> AppLanguageSettingsState  {
    override fun invoke(state: AppLanguageSettingsState, locale: Async<Locale>) = state.copy(language = locale)
}
