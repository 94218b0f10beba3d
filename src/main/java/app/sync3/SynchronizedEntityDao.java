/*
 * Common contract for DAOs of synchronized entities: replace the stored models with a given list,
 * clear them, and reset their sync state.
 */
package app.sync3;

import java.util.List;

public interface SynchronizedEntityDao<T> {

  void replaceModels(List<T> models);

  void clear();

  void resetSync();
}
