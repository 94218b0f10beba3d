package app.sync3;

import app.sync2.PersistenceRepository;

import jvm.DbUtil;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import prefs.IntegerAdapter;
import prefs.LongAdapter;
import prefs.PreferenceEntry;
import prefs.SharedPreferencesWrapper;

import collectionutil.CollectionExtensions;
import collectionutil.MapExtensions;

import reflection.ClassRef;
import runtime.Checks;

/**
 * Persistence for synced data: per-class DAOs, a sync timestamp, a resync version, and single
 * models through ModelRepository.
 */
public final class SyncManager implements PersistenceRepository {

  public final Map<Class<Object>, SynchronizedEntityDao<?>> daos;
  public final SharedPreferencesWrapper sharedPreferences;
  public final ModelRepository modelRepository;
  public final int currentResyncVersion;

  public SyncManager(
      Map daos,
      SharedPreferencesWrapper sharedPreferences,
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
  public final void clear2() {
    setLastId(null);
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
  public final <T> void saveAll(ClassRef<T> modelClass, List<? extends T> models) {
    Checks.checkParameter(modelClass, "modelClass");
    Checks.checkParameter(models, "models");
    SynchronizedEntityDao dao = getDao(modelClass);
    dao.replaceModels(models);
  }

  /** Returns the stored sync timestamp, or null when none is stored. */
  @Override
  public final Long getLastId() {
    PreferenceEntry preference = syncTimestampPreference();
    // contains() separates a missing key from a stored value that equals the default.
    return preference.sharedPreferences.contains(preference.key) ? (Long) preference.get() : null;
  }

  @Override
  public final void deleteAll(ClassRef<?> modelClass) {
    Checks.checkParameter(modelClass, "modelClass");
    SynchronizedEntityDao<?> dao = getDao(modelClass);
    dao.clear();
  }

  @Override
  public final void deleteByIds(ClassRef<?> modelClass, List<Long> idsToRemove) {
    Checks.checkParameter(modelClass, "modelClass");
    Checks.checkParameter(idsToRemove, "ids");
    // Checked up front so a wrong class fails with a message instead of at the cast below.
    if (!LongIdSynchronizedEntity.class.isAssignableFrom(DbUtil.toJavaClass(modelClass))) {
      throw new RuntimeException(
          modelClass + " must implement UuidDiffSynchronizedEntity to support removal");
    }
    LongIdSynchronizedEntityDao dao = (LongIdSynchronizedEntityDao) getDao(modelClass);
    // Ids are deleted one chunk at a time, with one deleteByIds call per chunk.
    for (Object chunk : CollectionExtensions.chunk(idsToRemove)) {
      dao.deleteByIds((List) chunk);
    }
  }

  @Override
  public final <T> void save(ClassRef<T> modelClass, T model) {
    Checks.checkParameter(modelClass, "modelClass");
    modelRepository.saveModel(modelClass, model);
  }

  /** True when the stored resync version is older than the current one. */
  @Override
  public final boolean hasPendingChanges() {
    Object obj = resyncVersionPreference2().get();
    Checks.checkExpression(obj, "resyncVersionPreference().get()");
    // The stored default is 0, so a fresh install reports pending changes until reset stores 3.
    return ((Number) obj).intValue() < currentResyncVersion;
  }

  @Override
  public final void deleteByUuids(ClassRef<?> modelClass, List<UUID> idsToRemove) {
    Checks.checkParameter(modelClass, "modelClass");
    Checks.checkParameter(idsToRemove, "ids");
    if (!UuidSynchronizedEntity.class.isAssignableFrom(DbUtil.toJavaClass(modelClass))) {
      throw new RuntimeException(
          modelClass + " must implement UuidDiffSynchronizedEntity to support removal");
    }
    UuidSynchronizedEntityDao dao = (UuidSynchronizedEntityDao) getDao(modelClass);
    for (Object chunk : CollectionExtensions.chunk(idsToRemove)) {
      dao.deleteByUuids((List) chunk);
    }
  }

  @Override
  public final void reset() {
    // Marks stored data as current, so hasPendingChanges then returns false.
    resyncVersionPreference2().set(currentResyncVersion);
  }

  /**
   * DAOs are keyed by Java class. An unregistered class throws instead of returning null.
   */
  public final <T> SynchronizedEntityDao<T> getDao(ClassRef<T> modelClass) {
    Class<?> type = DbUtil.toJavaClass(modelClass);
    Map daos = this.daos;
    if (!daos.containsKey(type)) {
      throw new RuntimeException(
          Checks.withPrefix(modelClass, "No SynchronizedEntityDao found for "));
    }
    return (SynchronizedEntityDao<T>)
        MapExtensions.getValue(daos, DbUtil.toJavaClass(modelClass));
  }

  /**
   * Integer under "resync_version", read as 0 when absent.
   */
  public final PreferenceEntry resyncVersionPreference2() {
    Integer defaultValue = Integer.valueOf(0);
    SharedPreferencesWrapper sharedPreferences = this.sharedPreferences;
    if (defaultValue == null) {
      throw new NullPointerException("defaultValue == null");
    }
    return new PreferenceEntry<>(
        sharedPreferences.sharedPreferences,
        "resync_version",
        defaultValue,
        IntegerAdapter.INSTANCE,
        sharedPreferences.keyChanges);
  }

  /**
   * Long under "sync_timestamp". Its default applies only through get(), and getLastId checks for
   * presence first.
   */
  public final PreferenceEntry syncTimestampPreference() {
    SharedPreferencesWrapper sharedPreferences = this.sharedPreferences;
    Long defaultValue = SharedPreferencesWrapper.DEFAULT_LONG_VALUE;
    if (defaultValue == null) {
      throw new NullPointerException("defaultValue == null");
    }
    return new PreferenceEntry<>(
        sharedPreferences.sharedPreferences,
        "sync_timestamp",
        defaultValue,
        LongAdapter.INSTANCE,
        sharedPreferences.keyChanges);
  }
}
