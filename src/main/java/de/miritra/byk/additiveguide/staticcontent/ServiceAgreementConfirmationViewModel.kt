/*
 * The view model behind the service agreement screen. confirm runs the repository's loadContent
 * and mirrors its progress into confirmation as Loading, then Success or Fail. The companion lets
 * Mavericks build the view model through Hilt, so the repository is injected.
 */
package de.miritra.byk.additiveguide.staticcontent

import app.staticcontent.StaticContentRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory

/**
 * The service-agreement gate (ViewModelFactories' StaticContentDetailViewModel, built with the
 * static-content repository). Once the agreement is confirmed, the host's start destination
 * (observeServiceAgreementConfirmed) turns to the homepage.
 */
class ServiceAgreementConfirmationViewModel(
    initialState: ServiceAgreementConfirmationState,
    private val staticContentRepository: StaticContentRepository,
) : BaseMvRxViewModel<ServiceAgreementConfirmationState>(initialState) {

    /** The agree button: the repository's loadContent stores service_agreement_confirmed = true. */
    fun confirm() {
        // Every call starts a new execution. A second tap while the first is loading runs
        // loadContent again.
        staticContentRepository.loadContent().execute { copy(confirmation = it) }
    }

    /**
     * Delegating to HiltMavericksViewModelFactory is what supplies staticContentRepository, which
     * the primary constructor needs.
     */
    companion object : MavericksViewModelFactory<ServiceAgreementConfirmationViewModel, ServiceAgreementConfirmationState>
        by HiltMavericksViewModelFactory(ServiceAgreementConfirmationViewModel::class.java)
}
