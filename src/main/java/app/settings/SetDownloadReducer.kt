/*
 * Reducer that returns a copy of the language package state with only the download field replaced.
 */
package app.settings

import com.airbnb.mvrx.Async

object SetDownloadReducer : (LanguagePackageSettingsState, Async<Unit>) -> LanguagePackageSettingsState {
    override fun invoke(state: LanguagePackageSettingsState, it: Async<Unit>): LanguagePackageSettingsState =
        state.copy(download = it)
}
