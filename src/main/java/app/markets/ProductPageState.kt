/*
 * Holds everything the product page shows as one immutable Mavericks state keyed by the product
 * id; each asynchronous part starts Uninitialized and is replaced through copies as its load moves
 * to loading, success or failure.
 */
package app.markets

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.additives.Product
import java.util.Locale
import java.util.UUID

data class ProductPageState(
        val id: UUID,
        val product: Async<Product> = Uninitialized,
        val favorite: Async<Boolean> = Uninitialized,
        @PersistState val sdsCountry: String? = null,
        val tdsDocumentsAllApplications: Async<List<DocumentItem>> = Uninitialized,
        val tdsDocumentsOilAndGas: Async<List<DocumentItem>> = Uninitialized,
        val briefDocuments: Async<List<DocumentItem>> = Uninitialized,
        val reachDocuments: Async<List<DocumentItem>> = Uninitialized,
        val foodContactDocuments: Async<List<DocumentItem>> = Uninitialized,
        val sdsCountries: Async<List<String>> = Uninitialized,
        val sdsDocuments: Async<List<DocumentItem>> = Uninitialized,
        val appLanguage: Async<Locale> = Uninitialized,
        val internet: Async<Boolean> = Uninitialized,
        val download: Async<UUID> = Uninitialized
) : MavericksState {

    /**
     * Lets Mavericks build the initial state from a UUID alone; sdsCountry starts null, so the
     * view model asks for the device country.
     */
    constructor(id: UUID) : this(id, Uninitialized, Uninitialized, null)
}
