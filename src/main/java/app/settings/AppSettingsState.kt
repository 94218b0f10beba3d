/*
 * Holds the settings screen's two async flags, and both stay Uninitialized until the view model's
 * streams emit.
 */
package app.settings

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class AppSettingsState(
    val updateAvailable: Async<Boolean> = Uninitialized,
    val serviceAgreement: Async<Boolean> = Uninitialized,
) : MavericksState
