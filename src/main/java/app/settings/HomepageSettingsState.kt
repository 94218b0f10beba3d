/*
 * Holds the homepage destination result, which stays Uninitialized until it is first set.
 */
package app.settings

import app.state.Async
import app.state.Uninitialized
import app.state.ViewState

data class HomepageSettingsState(
        val homepage: Async<HomepageDestination> = Uninitialized,
) : ViewState
