/*
 * Start screen view model. At creation it subscribes to the product list and to the static content
 * load signal, and copies each into state.
 */
package app.adapter.items

import additives.list.AdditivesRepository
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import app.staticcontent.StaticContentRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory

class StartViewModel(initialState: StartState, additivesRepository: AdditivesRepository, staticContentRepository: StaticContentRepository): BaseMvRxViewModel<StartState>(initialState) {
    init {
        additivesRepository.productList.execute {
            copy(newestProducts = it)
        }
        // This runs independently of the product load, so either field can reach Success or Fail
        // first.
        staticContentRepository.observeContentLoaded().execute {
            copy(serviceAgreement = it)
        }
    }

    companion object : MavericksViewModelFactory<StartViewModel, StartState> by HiltMavericksViewModelFactory(StartViewModel::class.java)
}
