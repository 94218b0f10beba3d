/*
 * Adds bulk deletion by UUID to the synchronized-entity DAO contract. The nested helper checks
 * that the DAO it is given is not null and then calls its clear().
 */
package app.sync3;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public interface UuidSynchronizedEntityDao<T extends UuidSynchronizedEntity>
    extends SynchronizedEntityDao<T> {

  void deleteByUuids(List<UUID> ids);

  final class UuidDaoHelper {

    public static <T extends UuidSynchronizedEntity> void clearEntities(
        UuidSynchronizedEntityDao<T> thiz) {
      Intrinsics.checkNotNullParameter(
          ((UuidSynchronizedEntityDao<T>) thiz),
          "this");
      ((UuidSynchronizedEntityDao<T>) thiz).clear();
    }
  }
}
