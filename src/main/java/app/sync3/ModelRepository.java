/*
 * Contract for keeping one stored model per class: save it, observe it as a stream that starts
 * from a default value, and clear every stored model.
 */
package app.sync3;

import io.reactivex.Observable;
import kotlin.reflect.KClass;

public interface ModelRepository {

  void clearAll();

  Observable observe(KClass modelClass, Object defaultValue);

  <T> void saveModel(KClass<T> modelClass, T model);
}
