/*
 * Adds bulk deletion by a list of long ids to the synchronized-entity DAO contract.
 */
package app.sync3;

import java.util.List;

public interface LongIdSynchronizedEntityDao<T extends LongIdSynchronizedEntity>
    extends SynchronizedEntityDao<T> {

  void deleteByIds(List<Long> ids);
}
