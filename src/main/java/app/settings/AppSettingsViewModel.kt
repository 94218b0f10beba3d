/*
 * Fills the settings state from two repository streams, both started once at construction: one
 * reports whether documents have updates, and the other whether static content has loaded.
 */
package app.settings

import app.document.db.DocumentDao
import app.staticcontent.StaticContentRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory

class AppSettingsViewModel(
    state: AppSettingsState,
    documentRepository: DocumentDao,
    staticContentRepository: StaticContentRepository
) : BaseMvRxViewModel<AppSettingsState>(state) {

    init {
        documentRepository.hasUpdates().execute {
            copy(updateAvailable = it)
        }
        // Each execute writes its own stream's Loading, Success or Fail into a separate field, so
        // neither stream overwrites the other.
        staticContentRepository.observeContentLoaded().execute {
            copy(serviceAgreement = it)
        }
    }

    companion object : MavericksViewModelFactory<AppSettingsViewModel, AppSettingsState> by
    HiltMavericksViewModelFactory(AppSettingsViewModel::class.java)
}
