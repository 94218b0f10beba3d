/*
 * Declares Market table access: the inherited UUID-synchronized entity operations plus one
 * observeAll query.
 */
package app.markets;

import androidx.annotation.NonNull;

import de.miritra.byk.additiveguide.markets.Market;

import app.sync3.UuidSynchronizedEntityDao;

public interface MarketDao extends UuidSynchronizedEntityDao<Market> {
	@NonNull
	g7.o_2 observeAll();
}
