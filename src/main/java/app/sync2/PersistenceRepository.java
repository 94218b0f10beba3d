/*
 * Local storage contract for synced data: deletion per class by Long id or UUID, saving items, a
 * pending-changes check, and the stored last id that later syncs fetch from.
 */
package app.sync2;

import java.util.List;
import java.util.UUID;

public interface PersistenceRepository {
	void clear();

	void deleteAll(kotlin.reflect.KClass<?> clazz);

	void deleteByIds(kotlin.reflect.KClass<?> clazz, List<Long> ids);

	void deleteByUuids(kotlin.reflect.KClass<?> clazz, List<UUID> uuids);

	boolean hasPendingChanges();

	Long getLastId();

	void setLastId(Long lastId);

	<T> void save(kotlin.reflect.KClass<T> clazz, T item);

	<T> void saveAll(kotlin.reflect.KClass<T> clazz, List<? extends T> items);

	void reset();
}
