/*
 * Supplies Mavericks-Hilt's view model factory map from a(). The raw cast widens its wildcard
 * value type, and the map itself is returned rather than copied, so lookups see its entries
 * exactly as a() built them.
 */
package q2;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.airbnb.mvrx.hilt.HiltMavericksEntryPoint;

import java.util.Map;

/**
 * Mavericks-Hilt's HiltMavericksEntryPoint under the shrinker's name: app.di.ViewModelFactories
 * supplies getViewModelFactories() as a().
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface c_2 extends HiltMavericksEntryPoint {

	Map<Class<? extends MavericksViewModel<?>>, ? extends AssistedViewModelFactory<?, ?>> a();

	@Override
	default Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> getViewModelFactories() {
		return (Map) a();
	}
}
