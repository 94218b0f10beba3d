package app.markets

import de.miritra.byk.additiveguide.markets.Category
import de.miritra.byk.additiveguide.markets.Market

/**
 * Both fields default to p2.q1_2 when no value is passed.
 */
data class MarketsState(
    val market: p2.b_2<List<Pair<Market, List<Category>>>> = p2.q1_2,
    val firstInteraction: p2.b_2<Boolean> = p2.q1_2
) : p2.l0_2
