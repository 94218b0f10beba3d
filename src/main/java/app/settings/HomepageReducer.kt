/*
 * Replaces the whole settings state with each homepage result; the state has no other field.
 */
package app.settings

import app.state.Async

object HomepageReducer : (HomepageSettingsState, Async<HomepageDestination>) -> HomepageSettingsState {
    override fun invoke(state: HomepageSettingsState, homepage: Async<HomepageDestination>) = HomepageSettingsState(homepage)
}
