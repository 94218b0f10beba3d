/*
 * Is created through HiltMavericksViewModelFactory. In init it subscribes once to
 * repository.observeContent for the initial section and copies each Async result into content.
 * Because the subscription uses initialState.section, it keeps following that section for the view
 * model's whole life.
 */
package app.staticcontent

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory

/** Loads the HTML of the state's section from the stored static content, and follows its changes. */
class StaticContentViewModel(
    initialState: StaticContentState,
    repository: StaticContentRepository,
) : BaseMvRxViewModel<StaticContentState>(initialState) {
    init {
        // execute turns the stream's loading, success and failure into Async values; copy keeps
        // section and replaces only content.
        repository.observeContent(initialState.section).execute {
            copy(content = it)
        }
    }

    /**
     * Mavericks looks for the factory on the companion, and delegating to
     * HiltMavericksViewModelFactory lets Hilt build the instance with its repository.
     */
    companion object : MavericksViewModelFactory<StaticContentViewModel, StaticContentState> by HiltMavericksViewModelFactory(StaticContentViewModel::class.java)
}
