/*
 * Declares the family queries on top of the UUID-synchronized entity DAO contract; FamilyDaoImpl
 * implements them.
 */
package additives.list;

import de.miritra.byk.additiveguide.additives.Family;

import app.sync3.UuidSynchronizedEntityDao;
import java.util.UUID;

public interface FamilyDao extends UuidSynchronizedEntityDao<Family> {
    g7.o_2 getAllFamilies();

    g7.o_2 getFamily(UUID id);

    g7.o_2 getFamiliesWithProductCount();
}
