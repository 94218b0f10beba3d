/*
 * Keeps the locale and update results apart, so each reducer can copy in just its own field.
 */
package app.settings

import app.state.Async
import app.state.Uninitialized
import app.state.ViewState
import java.util.Locale

data class AppLanguageSettingsState(
    val language: Async<Locale> = Uninitialized,
    val update: Async<Boolean> = Uninitialized,
) : ViewState
