/*
 * Loads a product page's data into ProductPageState and handles the page's actions. The init block
 * starts every subscription at once, and each execute wraps its source's loading, success and
 * failure in Async and copies the result into one state field. Technical, brief, REACH and food
 * contact lists are paired with the connectivity stream. Safety data sheets instead depend on two
 * state fields: a selectSubscribe restarts their query whenever the chosen country or the country
 * list changes, and it disposes the previous query first through countriesJob.
 */
package app.markets

import additives.list.AdditivesRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import app.document.db.ApplicationType
import app.document.db.DocumentDao
import app.document.db.DocumentStatus
import app.document.db.DocumentType
import app.favorites.FavoritesRepository2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.UUID
import app.settings.LanguageSettingsRepository

class ProductPageViewModel(
        initialState: ProductPageState,
        additivesRepository: AdditivesRepository,
        private val favoritesRepository: FavoritesRepository2,
        private val documentRepository: DocumentDao,
        private val settingsRepository: LanguageSettingsRepository
) : BaseMvRxViewModel<ProductPageState>(initialState) {

    /**
     * Current safety data sheet query; stays null until a market has been found.
     */
    private var countriesJob: Disposable? = null

    init {
        with(initialState) {
            additivesRepository.getProduct(id).execute { copy(product = it) }
            favoritesRepository.isFavorite(id).execute { copy(favorite = it) }
            observeDocuments(ApplicationType.ALL_APPLICATIONS, DocumentType.TECHNICAL_DATA_SHEET, id).execute {
                copy(tdsDocumentsAllApplications = it)
            }
            observeDocuments(ApplicationType.OIL_AND_GAS, DocumentType.TECHNICAL_DATA_SHEET, id).execute {
                copy(tdsDocumentsOilAndGas = it)
            }
            observeDocuments(null, DocumentType.BRIEF, id).execute { copy(briefDocuments = it) }
            observeDocuments(null, DocumentType.REACH, id).execute { copy(reachDocuments = it) }
            observeDocuments(null, DocumentType.FOOD_CONTACT, id).execute { copy(foodContactDocuments = it) }
            // Only the list of countries is loaded here; the sheets themselves wait for the
            // selectSubscribe below.
            documentRepository.loadCountries(DocumentType.SAFETY_DATA_SHEET, id).execute { copy(sdsCountries = it) }

            settingsRepository.observeLocale().execute { copy(appLanguage = it) }
            if (sdsCountry == null) {
                // Runs only when no country survived in the persisted state; it() is null until
                // the lookup succeeds, so sdsCountry stays null while loading or after a failure.
                settingsRepository.getDeviceCountry().execute { copy(sdsCountry = it()) }
            }
        }
        selectSubscribe(ProductPageState::sdsCountry, ProductPageState::sdsCountries) { sdsCountry, sdsCountries ->
            countriesJob?.dispose()
            // Until the countries load, or if their load fails, the list is empty and no query
            // starts.
            val countries = sdsCountries() ?: emptyList()
            // Fall back to the first available country when the selected one is not offered
            val market = countries.find { it == sdsCountry } ?: countries.firstOrNull()
            // For example, countries [DE, FR] with AT selected gives DE, while an empty list gives
            // null, so the old query stays disposed and sdsDocuments keeps its last value.
            if (market != null) {
                val filesForCountry = documentRepository.loadStatusesByCountry(DocumentType.SAFETY_DATA_SHEET, market, initialState.id)
                // Sheet items always get true as their second argument, unlike the lists from
                // observeDocuments, which get the current connectivity value.
                countriesJob = filesForCountry
                        .map { files -> files.map { DocumentItem(it, true) } }
                        .execute { copy(sdsDocuments = it) }
            }
        }
    }

    /**
     * Re-emits the documents whenever observeConnected emits, each item built with its value.
     * combineLatest waits until both sources have emitted once. A null application loads every
     * file of the type.
     */
    private fun observeDocuments(
            application: ApplicationType?,
            type: DocumentType,
            id: UUID
    ): Observable<List<DocumentItem>> = Observable.combineLatest(
            if (application != null) {
                documentRepository.loadStatuses(application, type, id)
            } else {
                documentRepository.loadStatuses(type, id)
            },
            settingsRepository.observeConnected(),
            BiFunction<List<DocumentStatus>, Boolean, Pair<List<DocumentStatus>, Boolean>>(::Pair)
    )
            .map { (documents, online) -> documents.map { DocumentItem(it, online) } }

    /** Applies the market chosen in the safety data sheets' country spinner (CountrySelectedHandler). */
    fun setSdsCountry(reducer: SetTitleReducer) = setState { reducer(this) }

    /** Adds the product to the favorites or removes it (the favorite menu item). */
    fun toggleFavorite() = withState { favoritesRepository.toggleFavorite(it.id).execute { this } }

    /**
     * Downloads one document into the app's files (a document row's download button); its row
     * offers to open it once the download is recorded.
     */
    fun downloadDocument(id: UUID) {
        // toSingleDefault turns the completion into the document's id, so download becomes
        // Success(id) only after the repository finishes, and an error leaves it as Fail.
        documentRepository.downloadDocument(id).toSingleDefault(id).execute { copy(download = it) }
    }

    /**
     * Mavericks looks for the factory on the companion; both calls delegate to a
     * HiltMavericksViewModelFactory for this class.
     */
    companion object : MavericksViewModelFactory<ProductPageViewModel, ProductPageState> {
        private val factory = HiltMavericksViewModelFactory<ProductPageViewModel, ProductPageState>(ProductPageViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: ProductPageState) =
                factory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext) =
                factory.initialState(viewModelContext)
    }
}
