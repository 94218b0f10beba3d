package de.miritra.byk.additiveguide.staticcontent

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * The service-agreement gate (ViewModelFactories' StaticContentDetailState): how storing the
 * user's agreement went.
 */
data class ServiceAgreementConfirmationState(
    val confirmation: Async<Unit> = Uninitialized,
) : MavericksState
