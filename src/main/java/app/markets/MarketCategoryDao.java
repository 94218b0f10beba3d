/*
 * Extends UuidSynchronizedEntityDao for MarketCategory with observeAll, which returns a g7.o_2.
 */
package app.markets;

import app.sync3.UuidSynchronizedEntityDao;
import de.miritra.byk.additiveguide.markets.MarketCategory;

public interface MarketCategoryDao extends UuidSynchronizedEntityDao<MarketCategory> {
    g7.o_2 observeAll();
}
