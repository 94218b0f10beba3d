package app.sync2;

import java.util.List;
import java.util.UUID;

public interface PersistenceRepository {
	void clear();

	void deleteAll(k8.b_2<?> clazz);

	void deleteByIds(k8.b_2<?> clazz, List<Long> ids);

	void deleteByUuids(k8.b_2<?> clazz, List<UUID> uuids);

	/**
	 * While this is true and a last id is stored, SyncCallable will not start a normal sync.
	 */
	boolean hasPendingChanges();

	Long getLastId();

	void setLastId(Long lastId);

	<T> void save(k8.b_2<T> clazz, T item);

	<T> void saveAll(k8.b_2<T> clazz, List<? extends T> items);

	void reset();
}
