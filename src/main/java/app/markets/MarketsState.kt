package app.markets

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.markets.Category
import de.miritra.byk.additiveguide.markets.Market

/**
 * Both fields default to Uninitialized when no value is passed.
 */
data class MarketsState(
    val market: Async<List<Pair<Market, List<Category>>>> = Uninitialized,
    val firstInteraction: Async<Boolean> = Uninitialized
) : MavericksState
