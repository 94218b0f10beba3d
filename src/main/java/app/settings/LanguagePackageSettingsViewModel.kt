/*
 * Loads the document languages into state by merging two separate subscriptions to the same
 * repository query, so the first list arrives at once and later changes are throttled.
 */
package app.settings

import app.document.db.DocumentDao
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LanguagePackageSettingsViewModel(
    state: LanguagePackageSettingsState,
    val documentRepository: DocumentDao
) : BaseMvRxViewModel<LanguagePackageSettingsState>(state) {

    init {
        val sources = documentRepository.loadLanguages()
        val otherSources = documentRepository.loadLanguages()
        // The first result passes at once, later ones at most once per second
        Observable
            .mergeArray(
                sources.take(1),
                otherSources.skip(1).sample(1, TimeUnit.SECONDS, Schedulers.computation())
            )
            .execute {
                copy(languages = it)
            }
    }

    companion object : MavericksViewModelFactory<LanguagePackageSettingsViewModel, LanguagePackageSettingsState> by
    HiltMavericksViewModelFactory(LanguagePackageSettingsViewModel::class.java)
}
