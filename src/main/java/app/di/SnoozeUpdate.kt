/*
 * A reducer that sets showUpdateAvailableDialogFrom to one hour after now.
 */
package app.di

import java.util.concurrent.TimeUnit

internal object SnoozeUpdate : (HostState) -> HostState {

    /**
     * If invoked at 1,000 ms, it stores 3,601,000 ms.
     */
    override fun invoke(
        state: HostState,
    ): HostState = state.copy(
        showUpdateAvailableDialogFrom = System.currentTimeMillis() +
            TimeUnit.MINUTES.toMillis(60L),
    )
}
