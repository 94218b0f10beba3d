/*
 * Stores synced data for the sync layer: bulk rows go through the DAO registered for each model's
 * Java class, single models go through modelRepository, and two preference keys hold the last sync
 * timestamp and the resync version. clear() empties all three stores by removing the timestamp
 * key, resetting every DAO and clearing the model repository. hasPendingChanges() and reset() work
 * as a pair around currentResyncVersion. The deletes by id first check that the model class
 * implements the matching entity interface, then send the ids to the DAO in chunks.
 */
package app.sync3;

import app.sync2.PersistenceRepository;

import app.util.DbUtil;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.KClass;
import runtime.Checks;

/**
 * Persistence for synced data: per-class DAOs, a sync timestamp, a resync version, and single
 * models through ModelRepository.
 */
public final class ModelPersistenceRepository implements PersistenceRepository {

  /**
   * Keyed by Java class: getDao converts each KClass with DbUtil.toJavaClass before the lookup, so
   * every model class used with the DAO methods must be registered here.
   */
  public final Map<Class<Object>, SynchronizedEntityDao<?>> daos;
  public final RxSharedPreferences sharedPreferences;
  public final ModelRepository modelRepository;
  public final int currentResyncVersion;

  public ModelPersistenceRepository(
      Map daos,
      RxSharedPreferences sharedPreferences,
      ModelRepository modelRepository) {
    Checks.checkParameter(daos, "daos");
    Checks.checkParameter(sharedPreferences, "sharedPreferences");
    Checks.checkParameter(modelRepository, "modelRepository");
    this.daos = daos;
    this.sharedPreferences = sharedPreferences;
    this.modelRepository = modelRepository;
    // hasPendingChanges compares the stored version against this value. A stored version below 3
    // counts as pending until reset runs.
    this.currentResyncVersion = 3;
  }

  @Override
  public final void clear() {
    setLastId(null);
    // resetSync runs on every registered DAO, whether or not its class was ever saved.
    for (SynchronizedEntityDao<?> dao : daos.values()) {
      dao.resetSync();
    }
    modelRepository.clearAll();
  }

  @Override
  public final void setLastId(Long value) {
    // Null removes the key, so getLastId then returns null instead of the default.
    if (value != null) {
      syncTimestampPreference().set(value);
    } else {
      syncTimestampPreference().delete();
    }
  }

  @Override
  public final <T> void saveAll(KClass<T> modelClass, List<? extends T> models) {
    Checks.checkParameter(modelClass, "modelClass");
    Checks.checkParameter(models, "models");
    // getDao throws for an unregistered class before replaceModels runs, so nothing is written in
    // that case.
    SynchronizedEntityDao dao = getDao(modelClass);
    dao.replaceModels(models);
  }

  /** Returns the stored sync timestamp, or null when none is stored. */
  @Override
  public final Long getLastId() {
    // isSet() looks at the key itself, so a missing key yields null while a stored 0 comes back as
    // 0.
    Preference preference = syncTimestampPreference();
    // contains() separates a missing key from a stored value that equals the default.
    return preference.isSet() ? (Long) preference.get() : null;
  }

  @Override
  public final void deleteAll(KClass<?> modelClass) {
    Checks.checkParameter(modelClass, "modelClass");
    SynchronizedEntityDao<?> dao = getDao(modelClass);
    dao.clear();
  }

  @Override
  public final void deleteByIds(KClass<?> modelClass, List<Long> idsToRemove) {
    Checks.checkParameter(modelClass, "modelClass");
    Checks.checkParameter(idsToRemove, "ids");
    // Checked up front so a wrong class fails with a message instead of at the cast below.
    if (!LongIdSynchronizedEntity.class.isAssignableFrom(DbUtil.toJavaClass(modelClass))) {
      throw new RuntimeException(
          modelClass + " must implement UuidDiffSynchronizedEntity to support removal");
    }
    LongIdSynchronizedEntityDao dao = (LongIdSynchronizedEntityDao) getDao(modelClass);
    // Ids are deleted one chunk at a time, with one deleteByIds call per chunk.
    for (Object chunk : CollectionsKt.chunked(idsToRemove, 999)) {
      // Example: 2,500 ids give chunks of 999, 999 and 502, so deleteByIds is called three times;
      // an empty list gives no chunks and no call.
      dao.deleteByIds((List) chunk);
    }
  }

  @Override
  public final <T> void save(KClass<T> modelClass, T model) {
    Checks.checkParameter(modelClass, "modelClass");
    // No DAO lookup happens here, so this does not throw for a class missing from daos, and model
    // gets no parameter check.
    modelRepository.saveModel(modelClass, model);
  }

  /** True when the stored resync version is older than the current one. */
  @Override
  public final boolean hasPendingChanges() {
    // Example: a stored 2 gives 2 < 3 and so true; after reset() stores 3, the test 3 < 3 is
    // false.
    Object obj = resyncVersionPreference().get();
    Checks.checkExpression(obj, "resyncVersionPreference().get()");
    // The stored default is 0, so a fresh install reports pending changes until reset stores 3.
    return ((Number) obj).intValue() < currentResyncVersion;
  }

  @Override
  public final void deleteByUuids(KClass<?> modelClass, List<UUID> idsToRemove) {
    Checks.checkParameter(modelClass, "modelClass");
    Checks.checkParameter(idsToRemove, "ids");
    // The same guard as deleteByIds, here against UuidSynchronizedEntity, followed by the same
    // chunking of at most 999 ids per call.
    if (!UuidSynchronizedEntity.class.isAssignableFrom(DbUtil.toJavaClass(modelClass))) {
      throw new RuntimeException(
          modelClass + " must implement UuidDiffSynchronizedEntity to support removal");
    }
    UuidSynchronizedEntityDao dao = (UuidSynchronizedEntityDao) getDao(modelClass);
    for (Object chunk : CollectionsKt.chunked(idsToRemove, 999)) {
      dao.deleteByUuids((List) chunk);
    }
  }

  @Override
  public final void reset() {
    // Marks stored data as current, so hasPendingChanges then returns false.
    resyncVersionPreference().set(currentResyncVersion);
  }

  /**
   * DAOs are keyed by Java class. An unregistered class throws instead of returning null.
   */
  public final <T> SynchronizedEntityDao<T> getDao(KClass<T> modelClass) {
    Class<?> type = DbUtil.toJavaClass(modelClass);
    Map daos = this.daos;
    // The explicit containsKey check gives an error naming the class; without it, MapsKt.getValue
    // would fail with its own NoSuchElementException.
    if (!daos.containsKey(type)) {
      throw new RuntimeException(
          Checks.withPrefix(modelClass, "No SynchronizedEntityDao found for "));
    }
    return (SynchronizedEntityDao<T>)
        MapsKt.getValue(daos, DbUtil.toJavaClass(modelClass));
  }

  /**
   * Integer under "resync_version", read as 0 when absent.
   */
  public final Preference resyncVersionPreference() {
    // A Preference is fetched on each call instead of being kept in a field; all of them read and
    // write the same key.
    Integer defaultValue = Integer.valueOf(0);
    RxSharedPreferences sharedPreferences = this.sharedPreferences;
    if (defaultValue == null) {
      throw new NullPointerException("defaultValue == null");
    }
    return sharedPreferences.getInteger(
        "resync_version",
        defaultValue);
  }

  /**
   * Long under "sync_timestamp". Its default applies only through get(), and getLastId checks for
   * presence first.
   */
  public final Preference syncTimestampPreference() {
    RxSharedPreferences sharedPreferences = this.sharedPreferences;
    Long defaultValue = 0L;
    if (defaultValue == null) {
      throw new NullPointerException("defaultValue == null");
    }
    return sharedPreferences.getLong(
        "sync_timestamp",
        defaultValue);
  }
}
