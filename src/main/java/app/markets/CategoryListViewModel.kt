package app.markets

import app.settings.LanguageSettingsRepository
import additives.list.AdditivesRepository
import app.mavericks.AssistedViewModelFactory
import app.mavericks.HiltMavericksViewModelFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CategoryListViewModel @AssistedInject constructor(
    @Assisted initialState: MarketsState,
    repository: AdditivesRepository,
    settingsRepository: LanguageSettingsRepository,
) : MavericksViewModel<MarketsState>(initialState) {

    init {

        // Each execute maps the flow's Async result into its own field, so loading, success and
        // failure for the market categories are stored without blocking the update-flag stream.
        execute(repository.getMarketCategories()) { copy(market = it) }
        execute(settingsRepository.observeUpdateFlag()) { copy(firstInteraction = it) }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<CategoryListViewModel, MarketsState>

    /**
     * Mavericks finds the factory on the companion, and delegating to the Hilt factory lets Dagger
     * supply the repositories.
     */
    companion object : MavericksViewModelFactory<CategoryListViewModel, MarketsState> by HiltMavericksViewModelFactory(CategoryListViewModel::class.java)
    }
