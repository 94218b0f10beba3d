package app.di;

import java.util.Collections;
import java.util.Map;

/**
 * Provides an empty map of view model providers.
 */
public final class EmptyViewModelFactories extends BaseDialogMixin  {
  /**
   * Always returns the shared immutable empty map, so no view model is registered here.
   */
  @Override
  public final Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>      a() {

    return Collections.emptyMap();
  }
}
