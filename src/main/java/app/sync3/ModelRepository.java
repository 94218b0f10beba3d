package app.sync3;

import reactive.Observable;
import reflection.ClassRef;
import runtime.ClassReferenceImpl;

/**
 * Persists models by class; clearAll removes everything saved this way.
 */
public interface ModelRepository {

  void clearAll();

  Observable observe(ClassReferenceImpl modelClass, Object defaultValue);

  <T> void saveModel(ClassRef<T> modelClass, T model);
}
