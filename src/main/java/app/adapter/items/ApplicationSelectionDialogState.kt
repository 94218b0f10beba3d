/*
 * Holds the dialog's state: markets paired with their categories, loaded asynchronously.
 */
package app.adapter.items

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.markets.Category
import de.miritra.byk.additiveguide.markets.Market

/**
 * Starts as Uninitialized until the view model's load begins.
 */
data class ApplicationSelectionDialogState(
        val applications: Async<List<Pair<Market, List<Category>>>> = Uninitialized
) : MavericksState
